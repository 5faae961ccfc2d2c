/*
 * A null-object ad manager: every call returns at once, and the null from selectAd tells callers
 * that there is nothing to show.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/** The manager handed out before the ad manager is ready: it holds no ads and shows none. */
class EmptyAdManager : AdManager() {

    override fun showAd(ad: AdItem?, activity: Activity, group: ViewGroup?) {
    }

    override fun preloadAds(context: Context) {
    }

    override fun selectAd(activity: Activity): AdItem? = null
}
