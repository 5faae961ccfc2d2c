package com.quadevia.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;

/** Named getters for the launcher's settings in the default shared preferences. */
public class SettingData {
    /** The chosen finger trail's name, or null when none was chosen. */
    public static String getPrefMagicFingerPositionName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger_position_name", null);
    }
}
