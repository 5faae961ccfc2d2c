package unnamed;

public interface EmptyMarker extends CallbackHolder2 {
    // empty marker interface
}
