package unnamed;

/**
 * Stand-in for the Play Billing client's AcknowledgePurchaseParams: b is the purchase token.
 */
public final class v9 {
    public String b;

    public v9(int kind) {
    }
}
