package unnamed;

import android.util.Log;

/**
 * Stand-in for the Play Billing client's log: notes that a log record could not be built.
 */
public final class qn6 {
    private qn6() {
    }

    public static void h(String tag) {
        Log.w(tag, "Unable to log.");
    }
}
