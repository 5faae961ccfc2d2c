/*
 * Reads and writes launcher settings in AndroidX's default SharedPreferences, the store the
 * settings screens use, with each getter supplying its own default. Writes go through apply(), so
 * they complete asynchronously.
 */
package com.quadevia.launcher.color;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import newer.galaxy.note.launcher.R;

/** The launcher's settings, in the store that the settings screens write. */
public class LauncherPrefs {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefDrawerStyle(Context context) {
        // With no saved value, the drawer style is the vertical style string from resources.
        return prefs(context).getString("pref_drawer_style", context.getString(R.string.drawer_style_value_vertical));
    }

    public static String getStringCustomDefault(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /** Scales default to 1 (full size). */
    public static float getFloatCustomDefault(Context context, String key) {
        // A key stored with another type makes getFloat throw ClassCastException.
        return prefs(context).getFloat(key, 1f);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, int value, String key) {
        // The value comes before the key here, unlike putString.
        prefs(context).edit().putInt(key, value).apply();
    }
}
