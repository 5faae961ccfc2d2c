/*
 * Writes ad log lines at info, warn and error level, reading the tag on each call.
 */
package unnamed

import android.util.Log

/** Ad log lines under the tag last set on [LogTree.root]. */
object AdLog {

    @JvmStatic
    fun info(message: String?) {
        // toString turns a null message into the text "null".
        Log.i(LogTree.root.tag, message.toString())
    }

    @JvmStatic
    fun warn() {
        Log.w(LogTree.root.tag, "ad item not created")
    }

    @JvmStatic
    fun error() {
        Log.e(LogTree.root.tag, "no app id")
    }
}
