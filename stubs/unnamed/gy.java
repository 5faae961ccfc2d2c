package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play Billing client's BillingClient.Builder: a holds the pending-purchases
 * params, c the purchases-updated listener, d whether pending purchases are enabled.
 */
public final class gy {
    public final Context context;
    public nc1 a;
    public Object c;
    public boolean d;

    public gy(Context context) {
        this.context = context;
    }

    /** Whether the client is to offer alternative billing; this build sets up none. */
    public boolean a() {
        return false;
    }
}
