package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' initialization settings (the ad service is not rebuilt): it only
 * holds what it is given.
 */
public final class InitSettings {

    public final String appId;
    public final RequestSettings requestSettings;
    public final Bundle extras;

    public InitSettings(String appId, RequestSettings requestSettings, Bundle extras) {
        this.appId = appId;
        this.requestSettings = requestSettings;
        this.extras = extras;
    }
}
