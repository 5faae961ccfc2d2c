/*
 * Shares one MulticastConsumer per Context among any number of layout listeners. The consumer is
 * registered with the WindowLayoutComponent when the first listener for that context arrives, and
 * unregistered when its listener set becomes empty. Two maps guarded by one ReentrantLock link
 * each context to its consumer and each listener back to its context, so removal needs only the
 * listener.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements LayoutBackend {
    public final WindowLayoutComponent component;
    public final ReentrantLock lock;
    /**
     * Holds at most one consumer per context, for as long as that consumer has listeners.
     */
    public final LinkedHashMap consumersByContext;
    public final LinkedHashMap contextByListener;

    public WindowLayoutTracker(WindowLayoutComponent component) {
        super();
        this.component = component;
        this.lock = new ReentrantLock();
        this.consumersByContext = new LinkedHashMap();
        this.contextByListener = new LinkedHashMap();
    }

    @Override
    public void addLayoutListener(Context context, CallbackExecutor executor, LayoutInfoConsumer listener) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            LinkedHashMap consumersByContext = this.consumersByContext;
            MulticastConsumer consumer = (MulticastConsumer)consumersByContext.get(context);
            LinkedHashMap contextByListener = this.contextByListener;
            Object existing = null;

            // An existing consumer for this context receives the listener through its a method;
            // the component is not contacted again.
            if (consumer != null) {
                consumer.a(listener);
                contextByListener.put(listener, context);
                existing = UnitValue.instance;
            }

            if (existing == null) {
                MulticastConsumer multicast = new MulticastConsumer(context);
                consumersByContext.put(context, multicast);
                contextByListener.put(listener, context);
                multicast.a(listener);
                // Registration with the component happens only when a consumer is created, so each
                // context is registered once while it has listeners.
                this.component.addWindowLayoutInfoListener(context, multicast);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void removeLayoutListener(LayoutInfoConsumer listener) {
        LinkedHashMap consumersByContext = this.consumersByContext;
        LinkedHashMap contextByListener = this.contextByListener;
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            Context context = (Context)contextByListener.get(listener);
            if (context == null) {
                // A listener that was never added, or was already removed, returns without any
                // change.
                return;
            }

            MulticastConsumer consumer = (MulticastConsumer)consumersByContext.get(context);
            if (consumer == null) {
                return;
            }

            Set listeners = consumer.d;
            ReentrantLock consumerLock = consumer.b;
            // The set in consumer.d is changed only while consumer.b is held, in addition to this
            // tracker's own lock.
            consumerLock.lock();

            try {
                listeners.remove(listener);
            } finally {
                consumerLock.unlock();
            }

            contextByListener.remove(listener);
            // Once the last listener is gone, the consumer is dropped and unregistered. A later
            // add for the same context creates and registers a new consumer.
            if (listeners.isEmpty()) {
                consumersByContext.remove(context);
                this.component.removeWindowLayoutInfoListener(consumer);
            }
        } finally {
            lock.unlock();
        }

    }
}
