/*
 * A Runnable that calls the item's load with the stored context, on whatever thread runs it.
 */
package unnamed

import android.content.Context

/** Kind 3: preloads one ad. */
class PreloadTask(@JvmField val kind: Int, @JvmField val item: AdItem, @JvmField val context: Context) : Runnable {

    override fun run() {
        item.load(context)
    }
}
