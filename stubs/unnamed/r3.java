package unnamed;

/**
 * Stand-in for the Play Billing client's timeout of a purchases query: logs it and tells the
 * listener that no purchases came.
 */
public final class r3 implements Runnable {
    private final hy client;
    private final lx3 listener;

    public r3(int kind, hy client, lx3 listener, boolean unused) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.q0(24, 9, jp6.n);
        listener.onQueryPurchasesResponse(jp6.n, xn6.e);
    }
}
