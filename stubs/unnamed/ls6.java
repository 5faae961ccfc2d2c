package unnamed;

/**
 * Stand-in for the Play Billing client's log record of a billing result.
 */
public final class ls6 {
    public int responseCode;
    public int reason;
    public String debugMessage;

    public static js6 q() {
        return new js6(new ls6());
    }

    public static void s(ls6 record, String debugMessage) {
        record.debugMessage = debugMessage;
    }
}
