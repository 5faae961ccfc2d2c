/*
 * Does nothing while AdManager's application or instance is unset; otherwise it preloads with that
 * application.
 */
package unnamed

/** Kind 0: once the ad manager has settled, preloads its ads. */
class DelayedTask(@JvmField val kind: Int) : Runnable {

    override fun run() {
        val app = AdManager.application ?: return
        AdManager.instance?.preloadAds(app)
    }
}
