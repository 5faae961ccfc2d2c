/*
 * Holds a payment method, a BigInteger count, a digest and an integer code, all set once in the
 * constructor; the overridden getters return the type, digest and code, while count is reachable
 * only through its public field.
 */
package unnamed;

import java.math.BigInteger;

public final class AmountDetails extends AbstractDetails {

    public final PaymentMethod type;

    public final BigInteger count;

    public final Digest digest;

    public final Integer code;

    public AmountDetails(PaymentMethod type, BigInteger count, Digest digest, Integer num) {
        this.type = type;
        this.count = count;
        this.digest = digest;
        this.code = num;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final CardType getType() {
        return this.type;
    }

    @Override
    public final Digest getDigest() {
        return this.digest;
    }
}
