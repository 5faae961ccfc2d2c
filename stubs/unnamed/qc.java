package unnamed;

import android.util.Log;

/**
 * Stand-in for the Play Billing client's argument-error report: logs why a request was refused.
 */
public final class qc {
    private qc() {
    }

    public static void s(String message) {
        Log.e("BillingClient", message);
    }
}
