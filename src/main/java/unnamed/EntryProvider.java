/*
 * Holds one TypedPair with a kind tag; both are fixed at construction.
 */
package unnamed;

/** Kind 2: hands on a registry entry. */
public final class EntryProvider {

    public final int kind;
    public final TypedPair entry;

    public EntryProvider(int kind, TypedPair entry) {
        this.kind = kind;
        this.entry = entry;
    }
}
