/*
 * A runnable that calls load on an AdBase with a Context, both passed in as plain Objects.
 */
package unnamed;

import android.content.Context;

/** Kind 2: loads an ad of the mix that the store screen did not show, for a later screen. */
public final class DeferredCallback2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCallback2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * target must be an AdBase and argument a Context; any other type throws ClassCastException
     * when the task runs, not when it is built.
     */
    @Override
    public void run() {
        ((AdBase) target).load((Context) argument);
    }
}
