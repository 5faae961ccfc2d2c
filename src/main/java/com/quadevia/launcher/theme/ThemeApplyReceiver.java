/*
 * Stores or removes the chosen theme package in the default shared preferences whenever the
 * apply-theme broadcast arrives. apply() writes to disk in the background, but readers in the same
 * process see the new value at once.
 */
package com.quadevia.launcher.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Takes the app's "<package>.ACTION_APPLY_THEME" broadcast and makes its EXTRA_THEME_PKG the theme
 * in use, where the icon theme reads it (pref_theme_package_name); an empty package means no theme.
 */
public class ThemeApplyReceiver extends BroadcastReceiver {
    public static final String PREF_THEME_PACKAGE_NAME = "pref_theme_package_name";

    @Override
    public void onReceive(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_THEME_PKG");
        // A missing extra gives null and is treated like an empty string: the key is removed, so
        // readers fall back to their own default.
        if (TextUtils.isEmpty(pkg)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_THEME_PACKAGE_NAME).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_THEME_PACKAGE_NAME, pkg).apply();
        }
    }
}
