package unnamed;

/**
 * Stand-in for the Play Billing client's ProductDetails as the Prime screen reads it: the product
 * id and, when the store priced it, its one-time price. qv3 is the same details under the name
 * the purchase flow uses.
 */
public class ProductDetail {
    public final String productId;
    private final PriceInfo priceInfo;

    public ProductDetail(String productId, PriceInfo priceInfo) {
        this.productId = productId;
        this.priceInfo = priceInfo;
    }

    /** The one-time purchase offer's price, or null when there is none. */
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    /** A price as the store formats it for the user, e.g. "$4.99". */
    public static final class PriceInfo {
        public final String formattedPrice;

        public PriceInfo(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
