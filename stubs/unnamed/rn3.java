package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's QueryProductDetailsParams: the products (fy5) asked for.
 */
public final class rn3 {
    public final List<fy5> products;

    public rn3(List<fy5> products) {
        this.products = products;
    }
}
