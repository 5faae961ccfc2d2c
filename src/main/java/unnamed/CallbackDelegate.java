/*
 * Wraps a CallbackTarget as a CallbackHolder2, holding it in a field set once at construction.
 */
package unnamed;

public final class CallbackDelegate implements CallbackHolder2 {
    public final CallbackTarget delegate;

    public CallbackDelegate(CallbackTarget delegate) {
        this.delegate = delegate;
    }
}
