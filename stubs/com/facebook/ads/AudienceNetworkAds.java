package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's SDK start-up (an ad service, not rebuilt): it loads nothing. */
public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
