package unnamed;

/**
 * Stand-in for the Play Billing client's subscription offer details: a is the offer token.
 */
public final class pv3 {
    public final String a;

    public pv3(String offerToken) {
        this.a = offerToken;
    }
}
