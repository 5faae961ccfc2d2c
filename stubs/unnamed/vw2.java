package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing client's purchases query: finds the client's purchases of a
 * product type and hands them to the listener on the main thread.
 */
public final class vw2 implements Callable<Void> {
    private final hy client;
    private final lx3 listener;
    private final String productType;

    public vw2(hy client, lx3 listener, String productType) {
        this.client = client;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public Void call() {
        final List<kx3> purchases = client.purchases(productType);
        client.d0().post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(jp6.i, purchases);
            }
        });
        return null;
    }
}
