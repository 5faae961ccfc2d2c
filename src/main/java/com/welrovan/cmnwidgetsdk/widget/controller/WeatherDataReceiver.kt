/*
 * Delivers weather data to a widget holder. An intent with the update action carries a
 * serializable WeatherData extra. That extra is read, and either WeatherUpdateAction or
 * WeatherClearAction is launched in the slot's coroutine scope.
 */
package com.welrovan.cmnwidgetsdk.widget.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.weather.widget.WeatherData
import kotlinx.coroutines.launch
import unnamed.WeatherClearAction
import unnamed.WeatherUpdateAction
import unnamed.WeatherWidgetHolder

class WeatherDataReceiver(val state: WeatherWidgetHolder) : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == "action_update_weather_data") {
            // From API 33 the typed overload checks the class. Older releases cast with as?, so an
            // extra of the wrong type becomes null there too.
            val weatherData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("weather_data", WeatherData::class.java)
            } else {
                (intent.getSerializableExtra("weather_data") as? WeatherData)
            }

            // A missing or unreadable payload clears the widget instead of leaving stale weather
            // on screen.
            if (weatherData == null) {
                state.slot.slotScope.launch(block = WeatherClearAction(state))
            } else {
                state.slot.slotScope.launch(block = WeatherUpdateAction(state, weatherData))
            }
        }
    }
}
