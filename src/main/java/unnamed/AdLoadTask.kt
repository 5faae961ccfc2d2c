/*
 * Loads its ad item against the held activity, so the item's load cap and counters still apply.
 */
package unnamed

import android.app.Activity

/** Kind 2: loads a network ad that was not loaded when an ad was picked. */
class AdLoadTask(@JvmField val kind: Int, @JvmField val item: AdItem, @JvmField val activity: Activity) : Runnable {

    override fun run() {
        item.load(activity)
    }
}
