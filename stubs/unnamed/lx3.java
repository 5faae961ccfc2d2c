package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's PurchasesResponseListener.
 */
public interface lx3 {
    void onQueryPurchasesResponse(ny billingResult, List<kx3> purchases);
}
