package unnamed;

/**
 * Stand-in for the Play Billing client's ProductDetailsResponseListener as the Prime screen
 * implements it.
 */
public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingStatus result, ProductQueryResult detailsResult);
}
