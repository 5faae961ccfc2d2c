/*
 * Keeps a widget's two text views together with its slot. attach registers a WeatherDataReceiver
 * built around this holder, and detach unregisters it.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.widget.TextView
import com.welrovan.cmnwidgetsdk.widget.controller.WeatherDataReceiver

/** A weather widget's views and the slot whose scope runs their updates. */
class WeatherWidgetHolder(
    @JvmField val slot: SlotImageLoader.Owner,
    @JvmField val cityText: TextView?,
    @JvmField val temperatureText: TextView?
) {
    private var receiver: WeatherDataReceiver? = null

    /** Follows the app's "action_update_weather_data" broadcasts until detach. */
    fun attach(context: Context) {
        val filter = IntentFilter("action_update_weather_data")
        receiver = WeatherDataReceiver(this).also {
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver.
            ResultUtil.registerReceiver(context, it, filter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    fun detach(context: Context) {
        // Without a prior attach this does nothing; clearing the field lets a later attach
        // register afresh.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
