/*
 * A Runnable that casts target to AdBase and argument to Context, then calls load. Any other types
 * throw ClassCastException when it runs.
 */
package unnamed;

import android.content.Context;

/** Kind 3: loads a not yet loaded "zmob" ad of the mix, so a later store launch can fall back on it. */
public final class UnregisterCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public UnregisterCallbackTask(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((AdBase) target).load((Context) argument);
    }
}
