/*
 * getValue is synchronized, so threads that read at the same time still call maker only once.
 */
package unnamed;

/** A value made the first time it is read. */
public final class LazyValue {

    private final java.util.concurrent.Callable<?> maker;
    private Object value;
    private boolean made;

    public LazyValue(java.util.concurrent.Callable<?> maker) {
        this.maker = maker;
    }

    public synchronized Object getValue() {
        // The made flag, not a null check, marks completion, so a null result is cached too.
        if (!made) {
            try {
                value = maker.call();
            } catch (Exception e) {
                // A failure leaves made false, so the next read calls maker again; checked
                // exceptions come out wrapped.
                throw new RuntimeException(e);
            }
            made = true;
        }
        return value;
    }
}
