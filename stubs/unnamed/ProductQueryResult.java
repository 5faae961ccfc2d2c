package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's QueryProductDetailsResult as the Prime screen reads it.
 * rh3 is the same result under the name BillingManager uses.
 */
public class ProductQueryResult {
    public final List productDetailsList;

    public ProductQueryResult(List productDetailsList) {
        this.productDetailsList = productDetailsList;
    }
}
