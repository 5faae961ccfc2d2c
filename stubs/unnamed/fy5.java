package unnamed;

/**
 * Stand-in for the Play Billing client's QueryProductDetailsParams.Product builder: b is the
 * product id, c the product type; a() gives the product.
 */
public final class fy5 {
    public String b;
    public String c;

    public fy5(int kind) {
    }

    public fy5 a() {
        if (b == null || c == null) {
            throw new IllegalArgumentException("Product id and product type must be provided.");
        }
        return this;
    }
}
