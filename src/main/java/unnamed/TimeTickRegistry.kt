/*
 * Keeps weak references to listeners and owns one receiver for tick, time, zone and date
 * broadcasts. register adds a listener and, on first use, sets up the receiver and a main-thread
 * handler. unregister drops the listener and any collected ones, and removes the receiver once
 * none remain.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.midelor.util.TimeTickUtil
import java.lang.ref.WeakReference

/** The listeners of TimeTickUtil's receiver, which is registered while any listener is. */
object TimeTickRegistry {
    @JvmField
    val listeners = ArrayList<WeakReference<TimeTickListener>>()

    @JvmField
    var handler: Handler? = null

    private var receiver: TimeTickUtil.TimeChangeReceiver? = null

    @JvmStatic
    fun register(context: Context, listener: TimeTickListener) {
        // Weak references let a listener be collected without unregistering; adding the same
        // listener twice gives two entries.
        listeners.add(WeakReference(listener))
        if (receiver == null) {
            handler = Handler(Looper.getMainLooper())
            val filter = IntentFilter(Intent.ACTION_TIME_TICK)
            filter.addAction(Intent.ACTION_TIME_CHANGED)
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            filter.addAction(Intent.ACTION_DATE_CHANGED)
            // The receiver is registered on the application context, so it is not tied to the
            // caller's lifetime.
            receiver = TimeTickUtil.TimeChangeReceiver().also { context.applicationContext.registerReceiver(it, filter) }
        }
    }

    @JvmStatic
    fun unregister(context: Context, listener: TimeTickListener) {
        // Removes every entry for this listener, duplicates included, along with any already
        // collected.
        listeners.removeAll { it.get() == null || it.get() === listener }
        if (listeners.isEmpty()) {
            receiver?.let { context.applicationContext.unregisterReceiver(it) }
            receiver = null
        }
    }
}
