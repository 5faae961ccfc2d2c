/*
 * Base view model owning a CloseableRegistry of resources to close when the model is cleared:
 * unnamed ones in a list and keyed ones in a map, both guarded by the registry's lock.
 * clear$lifecycle_viewmodel_release sets the cleared flag once, closes everything, then calls
 * onCleared. Any addCloseable after that closes the resource at once instead of storing it.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;

public abstract class ViewModel {
    private final CloseableRegistry impl = new CloseableRegistry();

    public final void clear$lifecycle_viewmodel_release() {
        CloseableRegistry closeableRegistry = this.impl;
        // The cleared flag lets the closing happen only once; it is set before the lock is taken,
        // and addCloseable reads it without the lock.
        if (closeableRegistry != null && !closeableRegistry.cleared) {
            closeableRegistry.cleared = true;
            synchronized (closeableRegistry.lock) {
                Iterator it = closeableRegistry.keyedCloseables.values().iterator();
                while (it.hasNext()) {
                    CloseableRegistry.close((AutoCloseable) it.next());
                }
                Iterator it5 = closeableRegistry.closeables.iterator();
                while (it5.hasNext()) {
                    CloseableRegistry.close((AutoCloseable) it5.next());
                }
                // Only the unnamed list is emptied; keyed entries stay in the map after being
                // closed, so getCloseable can still return them.
                closeableRegistry.closeables.clear();
            }
        }
        // onCleared runs on every call, even when the registry had already been cleared.
        onCleared();
    }

    /**
     * Looks up a keyed resource under the lock and gives null when the key is absent; the cast to
     * T is unchecked.
     */
    public final <T extends AutoCloseable> T getCloseable(String str) {
        T t16;
        str.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            synchronized (closeableRegistry.lock) {
                t16 = (T) closeableRegistry.keyedCloseables.get(str);
            }
            return t16;
        }
        return null;
    }

    public void onCleared() {
    }

    @DeprecatedApi
    public void addCloseable(Closeable closeable) {
        closeable.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            // The Closeable is stored as an AutoCloseable, so this overload and the next fill the
            // same list.
            AutoCloseable autoCloseable = (AutoCloseable) closeable;
            if (closeableRegistry.cleared) {
                CloseableRegistry.close(autoCloseable);
                return;
            }
            synchronized (closeableRegistry.lock) {
                closeableRegistry.closeables.add(autoCloseable);
            }
        }
    }

    public void addCloseable(AutoCloseable autoCloseable) {
        autoCloseable.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            if (closeableRegistry.cleared) {
                CloseableRegistry.close(autoCloseable);
                return;
            }
            synchronized (closeableRegistry.lock) {
                closeableRegistry.closeables.add(autoCloseable);
            }
        }
    }

    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        str.getClass();
        autoCloseable.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            if (closeableRegistry.cleared) {
                CloseableRegistry.close(autoCloseable);
                return;
            }
            synchronized (closeableRegistry.lock) {
                // put returns the resource previously stored under this key, and that resource is
                // closed after the lock is released, so re-registering a key closes the old one;
                // when there was none, close receives null.
                autoCloseable = (AutoCloseable) closeableRegistry.keyedCloseables.put(str, autoCloseable);
            }
            CloseableRegistry.close(autoCloseable);
        }
    }
}
