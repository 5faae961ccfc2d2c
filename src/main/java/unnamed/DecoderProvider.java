/*
 * Carries one DecoderEntry with a kind tag; both fields are fixed at construction, and nothing
 * else happens.
 */
package unnamed;

/** Kind 0: hands on a decoder entry. */
public final class DecoderProvider {

    public final DecoderEntry entry;
    public final int kind;

    public DecoderProvider(DecoderEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }
}
