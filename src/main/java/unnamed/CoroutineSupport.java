/*
 * Reads a named picture effect's saved settings for its settings screen. Screen, size and picture
 * paths come from SettingData. The source paths are read here from default preferences, under a
 * key built from the effect's name.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.quadevia.launcher.setting.data.SettingData;

/** Loads a picture effect's saved settings for its settings screen. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** The screens the effect shows on: -2 all (default), -1 the home page, else a page index. */
    public static int loadScreenIndex(Context context, String effectName) {
        return SettingData.getPrefPictureEffectScreen(context, effectName);
    }

    public static int loadSizeIndex(Context context, String effectName) {
        return SettingData.getPrefPictureEffectSize(context, effectName);
    }

    /** The copies of the pictures the user picked, or null. */
    public static String[] loadPreviewPaths(Context context, String effectName) {
        // The key joins a fixed prefix with effectName, so each effect keeps its own list.
        String paths = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_picture_effect_source_path_" + effectName, null);
        // Paths are stored as one semicolon-separated string, so "a.png;b.png" gives two entries;
        // an empty or missing value gives null, not an empty array.
        return TextUtils.isEmpty(paths) ? null : paths.split(";");
    }

    /** The finished pictures (shape or edge applied) that the effect shows, or null. */
    public static String[] loadEffectParams(Context context, String effectName) {
        return SettingData.getPrefPictureEffectPicturePath(context, effectName);
    }
}
