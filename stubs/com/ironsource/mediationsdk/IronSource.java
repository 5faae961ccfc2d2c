package com.ironsource.mediationsdk;

import android.app.Activity;

/** Stand-in for ironSource/LevelPlay's SDK entry (the ad service is not rebuilt): it does nothing. */
public final class IronSource {

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
