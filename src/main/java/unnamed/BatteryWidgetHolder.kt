/*
 * Pairs a battery widget's views with its slot. A BatteryLevelReceiver gets battery changes
 * between attach and detach.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.ImageView
import android.widget.TextView
import com.welrovan.cmnwidgetsdk.widget.controller.BatteryLevelReceiver

/** A battery widget's level views and the slot whose scope runs their updates. */
class BatteryWidgetHolder(
    @JvmField val slot: SlotImageLoader.Owner,
    @JvmField val levelText: TextView?,
    @JvmField val levelImage: ImageView?
) {
    private var receiver: BatteryLevelReceiver? = null

    /** Follows the battery level until detach; the sticky broadcast gives the current level at once. */
    fun attach(context: Context) {
        receiver = BatteryLevelReceiver(this).also { context.registerReceiver(it, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) }
    }

    fun detach(context: Context) {
        receiver?.let { context.unregisterReceiver(it) }
        // Clearing the field makes a second detach do nothing; unregistering a receiver that is no
        // longer registered would throw.
        receiver = null
    }
}
