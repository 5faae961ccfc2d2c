/*
 * Nine TokenPair constants, each pairing a KeyToken with the ValueToken of the same name. The
 * field names give only their declared order, which does not follow the Greek-letter order of the
 * tokens.
 */
package unnamed;

public abstract class PairTable {
    /**
     * All pairs are created once when the class initializes and shared by every reader.
     */
    public static final TokenPair firstPair = new TokenPair(KeyToken.GAMMA, ValueToken.GAMMA);
    public static final TokenPair secondPair = new TokenPair(KeyToken.ZETA, ValueToken.ZETA);
    public static final TokenPair thirdPair = new TokenPair(KeyToken.BETA, ValueToken.BETA);
    public static final TokenPair fourthPair = new TokenPair(KeyToken.ALPHA, ValueToken.ALPHA);
    public static final TokenPair fifthPair = new TokenPair(KeyToken.IOTA, ValueToken.IOTA);
    public static final TokenPair sixthPair = new TokenPair(KeyToken.ETA, ValueToken.ETA);
    public static final TokenPair seventhPair = new TokenPair(KeyToken.DELTA, ValueToken.DELTA);
    public static final TokenPair eighthPair = new TokenPair(KeyToken.EPSILON, ValueToken.EPSILON);
    public static final TokenPair ninthPair = new TokenPair(KeyToken.THETA, ValueToken.THETA);
}
