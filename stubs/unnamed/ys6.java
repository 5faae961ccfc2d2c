package unnamed;

/**
 * Stand-in for the Play Billing client's log record of the client's details.
 */
public final class ys6 {
    public int clientType;

    public static wq6 p() {
        return new wq6(new ys6());
    }

    public static void q(ys6 record, int clientType) {
        record.clientType = clientType;
    }
}
