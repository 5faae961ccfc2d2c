/*
 * Runnable that reads the cached config file into AdConfigStore again, keeping the old config if
 * the file is missing.
 */
package unnamed

import android.content.Context

/** Kind 1: reads the cached ad config again for the next parse. */
class ConfigRefreshTask(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {

    override fun run() {
        AdConfigStore.setup(context)
    }
}
