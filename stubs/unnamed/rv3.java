package unnamed;

/**
 * Stand-in for the Play Billing client's ProductDetailsResponseListener.
 */
public interface rv3 {
    void onProductDetailsResponse(ny billingResult, rh3 productDetailsResult);
}
