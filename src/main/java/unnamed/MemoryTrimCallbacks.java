/*
 * Empties the owner's cache on every configuration change, low-memory signal and trim request,
 * whatever the trim level. Each clear is synchronized on the owner, so it cannot overlap other
 * code that locks the same object.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    public final CacheOwner owner;

    public MemoryTrimCallbacks(CacheOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        CacheOwner owner = this.owner;
        synchronized (owner) {
            owner.cache.clear();
        }
    }

    @Override
    public final void onLowMemory() {
        CacheOwner owner = this.owner;
        synchronized (owner) {
            owner.cache.clear();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        CacheOwner owner = this.owner;
        synchronized (owner) {
            owner.cache.clear();
        }
    }
}
