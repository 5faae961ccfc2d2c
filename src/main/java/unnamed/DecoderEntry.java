/*
 * A plain holder pairing a decoder registration with its type; the field is set once.
 */
package unnamed;

/** A decoder registered for a type. */
public final class DecoderEntry {

    public final TypeRef typeRef;

    public DecoderEntry(TypeRef typeRef) {
        this.typeRef = typeRef;
    }
}
