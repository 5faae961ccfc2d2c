package ads_mobile_sdk;

import android.app.Activity;

/**
 * Stand-in for the Google Mobile Ads interstitial ad under its minified name (the ad service is
 * not rebuilt): no request ever fills, so no instance is handed out and show does nothing.
 */
public class cf1 {

    public void show(Activity activity) {
    }
}
