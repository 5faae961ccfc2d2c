/*
 * Formats two instants with DateFormats.format: now, and exactly 86,400,000 ms (one day) before.
 */
package unnamed

import java.util.Date

/** Keys of the daily unlock counts. */
object UnlockKeys {
    /** Yesterday's day key, then today's. */
    @JvmStatic
    fun keys(): Array<String> {
        val now = System.currentTimeMillis()
        return arrayOf(DateFormats.format.format(Date(now - 24 * 60 * 60 * 1000L)), DateFormats.format.format(Date(now)))
    }
}
