package com.welrovan.live2dndk.utils;

import android.content.Context;

/** Stand-in for the advertising-id lookup (an ad service, not rebuilt): it finds no id. */
public final class AdvertisingIdUtil {
    public static String getAdvertisingId(Context context) {
        return null;
    }
}
