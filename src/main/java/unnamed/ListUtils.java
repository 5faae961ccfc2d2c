/*
 * Returns a new ArrayList with the same elements, so changing one list leaves the other's order
 * and size alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List helpers. */
public final class ListUtils {

    public static <T> List<T> copyOf(List<T> list) {
        return new ArrayList<>(list);
    }
}
