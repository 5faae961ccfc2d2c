package unnamed;

/**
 * Stand-in for the Play Billing client's BillingFlowParams.ProductDetailsParams.Builder: b holds the
 * product details (qv3), c the subscription offer token.
 */
public final class ow3 {
    public Object b;
    public String c;

    public ow3(int kind, boolean unused) {
    }

    public void m(qv3 productDetails) {
        this.b = productDetails;
    }
}
