package unnamed;

/**
 * Stand-in for the Play Billing client's log-record factory.
 */
public final class gp6 {
    private gp6() {
    }

    /** A success record of an operation, under a broadcast action. */
    public static is6 c(int operation, os6 action) {
        is6 record = new is6();
        record.operation = operation;
        return record;
    }
}
