package unnamed;

/**
 * Stand-in for the Play Billing client's builder of a failure log record (gs6).
 */
public final class fs6 extends wq6 {
    public fs6(gs6 record) {
        super(record);
    }

    public void c(js6 result) {
        ((gs6) b).result = (ls6) result.a();
    }

    public void e(int operation) {
        ((gs6) b).operation = operation;
    }
}
