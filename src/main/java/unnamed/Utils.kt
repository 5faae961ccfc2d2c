/*
 * Logging and list helpers.
 */
package unnamed

import android.util.Log

/** Small helpers of the ad manager. */
object Utils {

    /** Reports a daily ad counter; the analytics service is not rebuilt, so it is logged. */
    @JvmStatic
    fun report(value: String) {
        Log.i("AdBean", value)
    }

    /**
     * Copies the array's items into a new ArrayList, so later changes to either one do not affect
     * the other.
     */
    @JvmStatic
    fun <T> newArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)
}
