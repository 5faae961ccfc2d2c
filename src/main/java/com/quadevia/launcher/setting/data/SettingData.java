/*
 * Reads settings from the default shared preferences. The picture effect keys are built by
 * appending the effect name to a fixed prefix, so each effect keeps its own size, screen and
 * picture list apart from the others.
 */
package com.quadevia.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/** Named getters for the launcher's settings in the default shared preferences. */
public class SettingData {
    /** The chosen finger trail's name, or null when none was chosen. */
    public static String getPrefMagicFingerPositionName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger_position_name", null);
    }

    /** Size of a picture effect: 0 small, 1 medium (default), 2 large. */
    public static int getPrefPictureEffectSize(Context context, String effectName) {
        // An effect named "x" reads the key pref_picture_effect_size_x; a null effectName makes
        // the key end in "null" through string concatenation.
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
        // A missing value and an empty one both give null. "a.png;b.png" gives two entries, and
        // String.split drops trailing empty parts, so "a.png;" gives one.
        return TextUtils.isEmpty(paths) ? null : paths.split(";");
    }
}
