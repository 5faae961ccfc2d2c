/*
 * Lists four enablement states numbered 0 to 3, plus UNRECOGNIZED, whose -1 is never returned by
 * getNumber.
 */
package unnamed;

public enum EnablementStatus {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    /**
     * Fixed numeric code of each constant.
     */
    public final int number;

    EnablementStatus(int value) {
        this.number = value;
    }

    /**
     * UNRECOGNIZED has no number: asking for it throws IllegalArgumentException.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
