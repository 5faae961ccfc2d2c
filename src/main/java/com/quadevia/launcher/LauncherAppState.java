/*
 * Keeps one LauncherAppState per process, made on the first getInstance call and holding the
 * IconCache that every caller shares.
 */
package com.quadevia.launcher;

import android.content.Context;

/** The launcher's process-wide state: one per application, holding the icon cache. */
public class LauncherAppState {
    private static LauncherAppState sInstance;
    private final IconCache mIconCache;

    private LauncherAppState(Context context) {
        mIconCache = new IconCache(context);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        // Passes on the application context, not the caller's, so the IconCache is built on it
        // whichever context arrives first.
        if (sInstance == null) sInstance = new LauncherAppState(context.getApplicationContext());
        return sInstance;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }
}
