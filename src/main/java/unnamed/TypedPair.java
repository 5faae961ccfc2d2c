/*
 * An immutable holder of a ValueMapper and its TypeRef; neither is checked for null.
 */
package unnamed;

/** A registry entry: a mapper and the type it serves. */
public final class TypedPair {

    public final ValueMapper mapper;
    public final TypeRef typeRef;

    public TypedPair(ValueMapper mapper, TypeRef typeRef) {
        this.mapper = mapper;
        this.typeRef = typeRef;
    }
}
