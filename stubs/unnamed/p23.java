package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's collection check.
 */
public final class p23 {
    private p23() {
    }

    /** Whether the list has any element. */
    public static boolean J(List list) {
        return list != null && !list.isEmpty();
    }
}
