/*
 * Listens to the page's shared preferences only while the page is in the foreground. It registers
 * in onResume and unregisters in onPause, and on any change it sets the launcher's restart flag,
 * which nothing here clears.
 */
package com.quadevia.launcher.setting.fragment;

import android.content.SharedPreferences;

import com.quadevia.launcher.Launcher;
import com.solririo.preferencelib.fragments.BasePreferenceFragment;

/**
 * Base of the settings pages: any setting saved while a page is shown makes the home screen
 * restart when the user returns to it.
 */
public class SettingPreFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a paused page stops hearing changes and the
        // same listener is never registered twice.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Launcher.mNeedRestart = true;
    }
}
