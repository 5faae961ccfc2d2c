package unnamed;

/**
 * Stand-in for the Play Billing client's acknowledge-purchase listener; BillingManager handles
 * no answer, so it declares none.
 */
public interface e3 {
}
