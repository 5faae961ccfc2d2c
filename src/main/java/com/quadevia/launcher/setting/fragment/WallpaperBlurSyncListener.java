/*
 * Keeps the wallpaper blur checkbox in line with wallpaper scrolling: when scrolling is switched
 * off, the blur checkbox passed to the constructor is unchecked, and every change is accepted.
 * With a null blur checkbox, it only accepts changes.
 */
package com.quadevia.launcher.setting.fragment;

import androidx.preference.Preference;

import com.quadevia.launcher.setting.pref.CheckBoxPreference2;

import unnamed.PreferenceChangeListener;

class WallpaperBlurSyncListener implements PreferenceChangeListener {
    final CheckBoxPreference2 pref_wallpaper_blur;

    public WallpaperBlurSyncListener(CheckBoxPreference2 pref) {
        this.pref_wallpaper_blur = pref;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (pref_wallpaper_blur != null) {
            if (!((boolean) newValue)) {
                pref_wallpaper_blur.setChecked(false);
            }
        }
        return true;
    }
}
