package unnamed;

/**
 * Stand-in for the Play Billing client's log record of a successful operation.
 */
public final class is6 {
    public int operation;
    public ys6 details;

    public static wq6 q() {
        return new wq6(new is6());
    }

    public static void p(is6 record, int operation) {
        record.operation = operation;
    }

    public static void t(is6 record, ys6 details) {
        record.details = details;
    }

    @Override
    public String toString() {
        return "operation " + operation + " succeeded";
    }
}
