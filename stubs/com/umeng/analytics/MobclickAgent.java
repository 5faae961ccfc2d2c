package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), which no reachable
 * registry serves: errors that the app reports are written to the log instead of being uploaded.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void reportError(Context context, String error) {
        Log.e(TAG, error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "reported error", error);
    }
}
