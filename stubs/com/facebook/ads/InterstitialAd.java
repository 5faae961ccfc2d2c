package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's interstitial ad (the ad service is not rebuilt): it loads
 * nothing, so it never has an ad to show.
 */
public class InterstitialAd {

    /**
     * Never read; the SDK loads this placement's ads.
     */
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
