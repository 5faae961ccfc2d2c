/*
 * A Runnable that calls load on the item, with the activity as the context; run reads only item
 * and activity.
 */
package unnamed

import android.app.Activity

/** Kind 2: loads a house ad that was not loaded when an ad was picked. */
class RecommendLoadTask(
    @JvmField val kind: Int,
    @JvmField val item: AdItem,
    @JvmField val activity: Activity,
    @JvmField val show: Boolean
) : Runnable {

    override fun run() {
        item.load(activity)
    }
}
