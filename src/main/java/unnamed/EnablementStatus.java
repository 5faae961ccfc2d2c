package unnamed;

public enum EnablementStatus implements d82 {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    public final int number;

    EnablementStatus(int value) {
        this.number = value;
    }

    /**
     * UNRECOGNIZED has no number: asking for it reports a failure and returns 0.
     */
    public final int a() {
        if (this != UNRECOGNIZED) {
            return number;
        }
        Logger.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
