package unnamed;

/**
 * Stand-in for the Play Billing client's BillingClientStateListener.
 */
public interface iy {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(ny billingResult);
}
