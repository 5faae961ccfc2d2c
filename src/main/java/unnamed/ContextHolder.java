/*
 * Holds an untyped, mutable field; its owner casts items back to the list it stored.
 */
package unnamed;

/** Holds a list for its owner: the badge screen's rows (AdapterItem). */
public final class ContextHolder {
    public Object items;

    public ContextHolder(Object items) {
        this.items = items;
    }
}
