package unnamed;

/**
 * Stand-in for the Play Billing client's feature names: a is subscriptions.
 */
public final class pp6 {
    public static final String a = "subscriptions";

    private pp6() {
    }
}
