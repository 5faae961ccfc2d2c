package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's BillingFlowParams: the products a purchase flow is for.
 */
public final class ly {
    public final List<ky> products;

    public ly(List<ky> products) {
        this.products = products;
    }
}
