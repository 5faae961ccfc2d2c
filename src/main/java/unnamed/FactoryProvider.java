/*
 * Bundles a SourceFactory with the TypeRef it serves and a kind tag; all three are fixed at
 * construction.
 */
package unnamed;

/** Kind 2: a registry entry of a source factory for a type. */
public final class FactoryProvider {

    public final int kind;
    public final SourceFactory factory;
    public final TypeRef typeRef;

    public FactoryProvider(int kind, SourceFactory factory, TypeRef typeRef) {
        this.kind = kind;
        this.factory = factory;
        this.typeRef = typeRef;
    }
}
