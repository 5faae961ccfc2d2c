package unnamed;

/**
 * Stand-in for the Play Billing client's BillingFlowParams.SubscriptionUpdateParams builder: no
 * subscription is being replaced.
 */
public final class dd {
    public dd(int kind) {
    }
}
