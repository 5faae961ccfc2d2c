/*
 * A Runnable that calls exactly one of the listener's two callbacks, chosen by type when it runs.
 */
package unnamed

/** Hands one time broadcast to a listener: type 0 is a date change, any other a time tick. */
class TimeTickRunnable(private val listener: TimeTickListener, private val type: Int) : Runnable {
    override fun run() {
        if (type == 0) listener.onDateChanged() else listener.onTimeTick()
    }
}
