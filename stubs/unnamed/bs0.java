package unnamed;

import android.app.Activity;

/**
 * Stand-in for the Play Billing client's BillingClient: N queries product details, F launches a
 * purchase flow. hy is the one implementation.
 */
public abstract class bs0 {
    public abstract void N(rn3 params, rv3 listener);

    public abstract ny F(Activity activity, ly params);
}
