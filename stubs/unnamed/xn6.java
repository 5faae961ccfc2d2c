package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play Billing client's empty immutable list.
 */
public final class xn6 {
    public static final List e = Collections.emptyList();

    private xn6() {
    }
}
