package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client's ProductDetails under its minified name: c is the product
 * id, d the product type ("inapp" or "subs"), h the subscription offers (pv3).
 */
public class qv3 extends ProductDetail {
    public final String c;
    public final String d;
    public final List h;

    public qv3(String productId, String productType, PriceInfo priceInfo) {
        super(productId, priceInfo);
        this.c = productId;
        this.d = productType;
        // Always empty here, even for subscriptions; real ProductDetails give null for one-time
        // products and the store's offers for subscriptions.
        this.h = new ArrayList();
    }
}
