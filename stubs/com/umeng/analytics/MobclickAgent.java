package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng analytics SDK (no registry serves it): errors are written to the log only. */
public class MobclickAgent {
    public static void reportError(Context context, String error) {
        Log.e("MobclickAgent", error);
    }
}
