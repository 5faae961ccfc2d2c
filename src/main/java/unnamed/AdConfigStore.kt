/*
 * Holds the raw ad config JSON read from the external cache, guarded by lock. Also answers whether
 * today's request, show and click counters are under AdManager's caps. The counters live in
 * AdManager; this object reads them and adds show counts.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * The ad config JSON, cached in the external cache as da_cache/da_mix.json, and the daily caps:
 * requests, shows and clicks counted in "damixgg_pref" against AdManager's maxima.
 */
object AdConfigStore {

    @JvmField
    val lock = Any()

    @JvmField
    var configJson: String? = null

    /** Reads the cached config, if there is one. */
    @JvmStatic
    fun setup(context: Context) {
        // Without external storage the cache dir is null, and setup leaves configJson as it was.
        val dir = context.externalCacheDir ?: return
        val file = File(File(dir, "da_cache"), "da_mix.json")
        if (!file.exists()) {
            return
        }
        val json = try {
            file.readText()
        } catch (e: Exception) {
            // A failed read also keeps the previous config rather than clearing it.
            return
        }
        synchronized(lock) {
            configJson = json
        }
    }

    /**
     * Filled and unfilled requests share one cap: with adRequestMax 10, 6 filled plus 4 unfilled
     * block further loads.
     */
    @JvmStatic
    fun canRequest(context: Context): Boolean =
        AdManager.getCounter(context, "daily_req_ad_filled") + AdManager.getCounter(context, "daily_req_ad_no_filled") < AdManager.adRequestMax

    /**
     * Showing stops once either the show count or the click count reaches its own cap.
     */
    @JvmStatic
    fun canShow(context: Context): Boolean =
        AdManager.getCounter(context, "daily_show_ad") < AdManager.adShowMax &&
            AdManager.getCounter(context, "daily_click_ad") < AdManager.adClickMax

    @JvmStatic
    fun recordShow(context: Context) {
        // Falls back to AdManager.application when the context's application object is not an
        // Application.
        AdManager.incrementCounter(context.applicationContext as? android.app.Application ?: AdManager.application, "daily_show_ad")
    }
}
