/*
 * Blanks the holder's city and temperature views when run as a suspend function, skipping any view
 * that is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Empties the weather widget when no readable report came. */
class WeatherClearAction(private val state: WeatherWidgetHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.cityText?.text = ""
        state.temperatureText?.text = ""
    }
}
