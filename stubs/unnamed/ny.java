package unnamed;

/**
 * Stand-in for the Play Billing client's BillingResult under its minified name: a is the response
 * code (0 OK), c the debug message.
 */
public class ny extends BillingStatus {
    public final int a;
    public final String c;

    public ny(int responseCode, String debugMessage) {
        super(responseCode);
        this.a = responseCode;
        this.c = debugMessage;
    }
}
