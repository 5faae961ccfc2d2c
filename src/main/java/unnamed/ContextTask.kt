/*
 * Runnable whose kind selects the work. Kind 0 reads the cached config again and records in
 * AdManager whether a config is held.
 */
package unnamed

import android.content.Context

/** Ad config work: kind 0 loads the cached config; kind 4 would fetch a new one from the ad server. */
class ContextTask(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // loadInProgress is true only while the read runs.
                AdManager.loadInProgress = true
                AdConfigStore.setup(context)
                // This is true whenever a config is held, including one kept from an earlier read
                // when this read found no file.
                AdManager.configLoaded = AdConfigStore.configJson != null
                AdManager.loadInProgress = false
            }
            // The ad server is not rebuilt, so there is nothing to fetch.
            4 -> {}
        }
    }
}
