/*
 * Base class for one configured ad. Public JVM fields carry its network, placement, type and ids,
 * and source and place alias two of them. load checks whether the ad is loaded and whether the
 * shared daily request cap is reached. It then calls the subclass's request and counts the attempt
 * as filled or unfilled through AdManager.
 */
package unnamed

import android.content.Context

/** AdManager's name for an ad of the mix. */
typealias AdItem = AdBase

/**
 * One ad of the mix: its source network ("admob", "fb", "zmob"), placement, type and ids. The
 * subclasses load it through their network; a request that fills or not is counted for the day.
 */
open class AdBase {

    @JvmField
    var network: String? = null

    @JvmField
    var placement: String? = null

    @JvmField
    var adType: String? = null

    @JvmField
    var pid: String? = null

    @JvmField
    var backupPid: String? = null

    /** An earlier ad of the config with the same pid. */
    @JvmField
    var sameIdAd: AdBase? = null

    /** AdManager's name for [network]. */
    var source: String?
        get() = network
        set(value) {
            network = value
        }

    /** AdManager's name for [placement]. */
    var place: String?
        get() = placement
        set(value) {
            placement = value
        }

    /** The network's loaded ad, or null. */
    open fun getAd(): Any? = null

    /**
     * An ad counts as loaded while the subclass holds an ad object; the base getAd returns null,
     * so a plain AdBase is never loaded.
     */
    open fun isLoaded(): Boolean = getAd() != null

    /** Asks the network for the ad unless it is loaded or today's requests reached their cap. */
    fun load(context: Context) {
        if (isLoaded() || !AdConfigStore.canRequest(context)) {
            return
        }
        request(context)
        // isLoaded is read right after request returns, so only an ad held by then counts as
        // filled; each call adds one to exactly one of the two counters that canRequest sums.
        AdManager.incrementCounter(AdManager.application, if (isLoaded()) "daily_req_ad_filled" else "daily_req_ad_no_filled")
    }

    /**
     * Does nothing here; subclasses override it to fetch the ad that getAd then returns.
     */
    protected open fun request(context: Context) {
    }
}
