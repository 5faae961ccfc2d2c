package com.quadevia.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/** Reads the saved settings from the default preferences. */
public final class SettingData {
    private SettingData() {
    }

    /** Size of a picture effect: 0 small, 1 medium (default), 2 large. */
    public static int getPrefPictureEffectSize(Context context, String effectName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_size_" + effectName, 1);
    }

    /** The screens a picture effect shows on: -2 all (default), -1 the home page, else one page index. */
    public static int getPrefPictureEffectScreen(Context context, String effectName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_screen_" + effectName, -2);
    }

    /** The saved picture files of a picture effect (";"-separated in the preference), or null. */
    public static String[] getPrefPictureEffectPicturePath(Context context, String effectName) {
        String paths = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_picture_effect_picture_path_" + effectName, null);
        return TextUtils.isEmpty(paths) ? null : paths.split(";");
    }
}
