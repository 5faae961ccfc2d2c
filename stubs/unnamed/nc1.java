package unnamed;

/**
 * Stand-in for the Play Billing client's PendingPurchasesParams: pending one-time purchases are
 * allowed.
 */
public final class nc1 {
    public nc1(int kind) {
    }
}
