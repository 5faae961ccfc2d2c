/*
 * Implementations get both callbacks; TimeTickRunnable picks which one to call.
 */
package unnamed

/** Told on the main thread when the minute ticks (or the time or zone is set) and when the date changes. */
interface TimeTickListener {
    fun onTimeTick()

    fun onDateChanged()
}
