package unnamed;

/**
 * Stand-in for the Play Billing client's BillingResult as the Prime screen reads it (the billing
 * service is not rebuilt here). ny is the same result under the name BillingManager uses.
 */
public class BillingStatus {
    public final int responseCode;

    public BillingStatus(int responseCode) {
        this.responseCode = responseCode;
    }
}
