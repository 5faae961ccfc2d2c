/*
 * Both fields start null and are set directly by callers.
 */
package unnamed;

/** A mutable pair; kind 1 holds a font family and style. */
public final class ValuePair {

    public Object first;
    public Object second;

    public ValuePair(int kind) {
    }
}
