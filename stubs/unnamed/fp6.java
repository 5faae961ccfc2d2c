package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play Billing client with alternative billing; like hy, it answers unpaid.
 */
public class fp6 extends hy {
    public fp6(nc1 pendingPurchases, Context context, Object purchasesUpdatedListener, gy builder) {
        super(pendingPurchases, context, purchasesUpdatedListener, builder);
    }

    public fp6(nc1 pendingPurchases, Context context, gy builder) {
        super(pendingPurchases, context, builder);
    }
}
