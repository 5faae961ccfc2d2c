/*
 * Lists four confidence levels in declared order, from UNKNOWN to PRECISE.
 */
package unnamed;

public enum ConfidenceLevel {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
