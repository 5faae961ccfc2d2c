package unnamed;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' initializer (the ad service is not rebuilt): it starts no SDK and
 * reports completion at once; no ad request ever fills afterwards.
 */
public final class AdsInitializer {

    public static void start(Context context, InitSettings settings, InitCallback callback) {
        callback.onInitializationComplete();
    }
}
