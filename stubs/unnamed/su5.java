package unnamed;

import android.util.Log;

/**
 * Stand-in for the Play Billing client's state-error report: logs why a request was refused.
 */
public final class su5 {
    private su5() {
    }

    public static void h(String message) {
        Log.e("BillingClient", message);
    }
}
