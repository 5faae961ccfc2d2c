package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's QueryProductDetailsResult under its minified name: a is
 * the list of product details.
 */
public class rh3 extends ProductQueryResult {
    public final Object a;

    public rh3(List productDetailsList) {
        super(productDetailsList);
        this.a = productDetailsList;
    }
}
