package unnamed;

/**
 * Stand-in for the Play Billing client's log record of a failed operation.
 */
public final class gs6 {
    public int operation;
    public ls6 result;
    public ys6 details;

    public static fs6 s() {
        return new fs6(new gs6());
    }

    public static void x(gs6 record, ys6 details) {
        record.details = details;
    }

    @Override
    public String toString() {
        return "operation " + operation + " failed: " + (result == null ? "" : result.responseCode + " " + result.debugMessage);
    }
}
