/*
 * Top-level shortcuts that read AdManager.enabled and pass the show-cap check and the show count
 * to AdConfigStore.
 */
package unnamed

import android.content.Context

/** Whether ads are enabled; a game then lets its page load with the default cache mode. */
fun isEnabled(): Boolean = AdManager.enabled

/** The 3D store's names for the ad manager's daily show cap and count. */
fun canShowAds(context: Context): Boolean = AdConfigStore.canShow(context)

fun recordAdShown(context: Context) {
    AdConfigStore.recordShow(context)
}
