package unnamed;

/**
 * Stand-in for the Play Billing client's builder of a billing-result log record (ls6).
 */
public final class js6 extends wq6 {
    public js6(ls6 record) {
        super(record);
    }

    public void d(int responseCode) {
        ((ls6) b).responseCode = responseCode;
    }

    public void c(int reason) {
        ((ls6) b).reason = reason;
    }
}
