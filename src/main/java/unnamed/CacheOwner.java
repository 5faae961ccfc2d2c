/*
 * Holds a mutable, unsynchronized map that its users fill and clear.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Owns a cache that MemoryTrimCallbacks empties when memory runs low. */
public class CacheOwner {
    public final Map<Object, Object> cache = new HashMap<>();
}
