/*
 * Wraps one interstitial: request starts loading it, and getAd offers it only once it has loaded.
 */
package unnamed

import android.content.Context
import com.facebook.ads.InterstitialAd

/** An Audience Network interstitial. */
class FacebookAdItem : AdBase() {

    private var ad: InterstitialAd? = null

    /**
     * Returns null before any request and while the ad is still loading.
     */
    override fun getAd(): Any? = ad?.takeIf { it.isAdLoaded }

    override fun request(context: Context) {
        val interstitial = InterstitialAd(context, pid)
        interstitial.loadAd()
        // A new request replaces the earlier ad reference.
        ad = interstitial
    }
}
