/*
 * Reads one boolean setting from the app's default shared preferences, and returns the caller's
 * def when the key was never written.
 */
package com.quadevia.launcher.setting;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the launcher's settings from the default shared preferences. */
public class SettingsProvider {
    public static boolean getBooleanCustomDefault(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }
}
