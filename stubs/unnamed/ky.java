package unnamed;

/**
 * Stand-in for the Play Billing client's BillingFlowParams.ProductDetailsParams: a product to buy
 * and, for a subscription, its offer token.
 */
public final class ky {
    public final qv3 productDetails;
    public final String offerToken;

    public ky(ow3 builder) {
        this.productDetails = (qv3) builder.b;
        this.offerToken = builder.c;
    }
}
