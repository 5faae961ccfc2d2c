package unnamed;

/** A factory of model loaders kept in a component registry. */
public interface SourceFactory {
}
