package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng analytics SDK (no registry serves it): errors are only logged. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void reportError(Context context, Throwable error) {
        Log.w("MobclickAgent", "reportError", error);
    }

    public static void reportError(Context context, String error) {
        Log.w("MobclickAgent", "reportError: " + error);
    }
}
