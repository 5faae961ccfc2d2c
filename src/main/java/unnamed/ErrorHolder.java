/*
 * Holds a kind tag and an untyped target, both fixed at construction; it has no behaviour.
 */
package unnamed;

/** Kind 22: Flappybird's JavaScript bridge. */
public class ErrorHolder {

    public final int kind;
    public final Object target;

    public ErrorHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
