package unnamed;

/** Maps one value of a registry entry to another. */
public interface ValueMapper {
}
