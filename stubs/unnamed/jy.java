package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the Play Billing client's BillingFlowParams.Builder: a holds the products (ky) to
 * buy, b the subscription update params.
 */
public final class jy {
    public ArrayList a;
    public dd b;

    public ly a() {
        if (a == null || a.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new ly(new ArrayList<ky>(a));
    }
}
