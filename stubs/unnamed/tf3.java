package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client's QueryProductDetailsParams.Builder.
 */
public final class tf3 {
    private List<fy5> products;

    public tf3(int kind, boolean unused) {
    }

    public void r(List products) {
        this.products = new ArrayList<fy5>(products);
    }

    public rn3 b() {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        return new rn3(products);
    }
}
