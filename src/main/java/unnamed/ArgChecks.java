/*
 * Logs info and warning lines under AppLogger's current tag. As an instance it carries a kind
 * number and a target that together pick its role.
 */
package unnamed;

import android.util.Log;

/** Log lines under the tag that AppLogger last named. */
public class ArgChecks implements DialogCallback {
    /** Kind 3: Plane's JavaScript bridge; kind 17: Tower's dialog listener. */
    public final int kind;
    public final Object target;

    public ArgChecks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static void i(Object message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(AppLogger.currentTag(), String.valueOf(message));
    }

    /** The system server died under a running task: logged as handled. */
    public static void verify() {
        Log.w(AppLogger.currentTag(), "system server died; the crash was handled");
    }
}
