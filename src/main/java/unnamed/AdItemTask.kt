/*
 * Loads its ad item against AdManager.application, doing nothing while that is null.
 */
package unnamed

/** Kind 1: loads an app-open ad. */
class AdItemTask(@JvmField val kind: Int, @JvmField val item: AdItem) : Runnable {

    override fun run() {
        AdManager.application?.let { item.load(it) }
    }
}
