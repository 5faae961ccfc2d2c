/*
 * Writes a report's place and temperature into the holder's views, skipping any view that is null.
 */
package unnamed

import com.weather.widget.WeatherData
import kotlinx.coroutines.CoroutineScope

/** Shows a weather report in the widget. */
class WeatherUpdateAction(private val state: WeatherWidgetHolder, private val data: WeatherData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null parts drop out: city "Oslo" with no country shows "Oslo", and with both null the
        // text is empty.
        state.cityText?.text = listOfNotNull(data.city, data.country).joinToString(", ")
        state.temperatureText?.text = data.temperature ?: ""
    }
}
