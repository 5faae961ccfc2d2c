/*
 * Ad subclass holding the network's ad object, which AdBase.isLoaded tests through getAd. Its
 * activity lifecycle callbacks all have empty bodies, so registering it with the Application
 * changes nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ads_mobile_sdk.cf1

/**
 * A Google Mobile Ads interstitial or app-open ad; AdManager registers an app-open ad for the
 * activity callbacks.
 */
class AdmobAdItem : AdBase(), Application.ActivityLifecycleCallbacks {

    /**
     * Private, and written here only by request.
     */
    private var ad: cf1? = null

    override fun getAd(): Any? = ad

    override fun request(context: Context) {
        // The Mobile Ads stand-in never fills a request, so no ad is handed over.
        ad = null
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Shared by all instances and true until some caller clears it.
     */
    companion object {
        /** Whether the Mobile Ads SDK is in the app. */
        @JvmField
        var available: Boolean = true
    }
}
