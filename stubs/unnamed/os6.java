package unnamed;

/**
 * Stand-in for the Play Billing client's broadcast actions of its log records.
 */
public enum os6 {
    BROADCAST_ACTION_UNSPECIFIED
}
