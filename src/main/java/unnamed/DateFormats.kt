/*
 * The fixed pattern and the US locale give the same key text whatever the device language.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/** The day format that keys the unlock counts. */
object DateFormats {
    @JvmField
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
