/*
 * A preference change listener that accepts every new value with no side effects, so the
 * preference stores whatever the user picks.
 */
package com.quadevia.launcher.setting.fragment;

import androidx.preference.Preference;

import unnamed.PreferenceChangeListener;

class NoOpPreferenceChangeListener implements PreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        return true;
    }

    public NoOpPreferenceChangeListener() {
    }
}
