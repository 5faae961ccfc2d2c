package unnamed;

/**
 * Stand-in for the Play Billing client's table of fixed results.
 */
public final class jp6 {
    /** OK. */
    public static final ny i = new ny(0, "");
    /** SERVICE_DISCONNECTED: the client is not connected. */
    public static final ny j = new ny(-1, "Service connection is disconnected.");
    /** FEATURE_NOT_SUPPORTED. */
    public static final ny l = new ny(-2, "Client does not support subscriptions.");
    /** BILLING_UNAVAILABLE: there is no billing service to buy from. */
    public static final ny m = new ny(3, "Billing service unavailable on device.");
    /** SERVICE_TIMEOUT. */
    public static final ny n = new ny(-3, "Timeout communicating with service.");

    private jp6() {
    }
}
