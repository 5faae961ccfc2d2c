/*
 * Finds the chosen icon theme package in default shared preferences and loads a background
 * drawable from that package's resources. getThemePackageName is static so callers without an
 * instance can read the choice. The instance method reads the preference on every call, so a
 * changed choice takes effect on the next lookup.
 */
package theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

/**
 * The icon theme in use: a theme is a package whose drawables style the launcher's icons. With no
 * theme chosen the launcher's own package is the theme, and it has no icon background.
 */
public class IconThemeUtils {
    public static final String PREF_THEME_PACKAGE_NAME = "pref_theme_package_name";
    private final Context mContext;

    public IconThemeUtils(Context context) {
        mContext = context;
    }

    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_THEME_PACKAGE_NAME, context.getPackageName());
    }

    /** The theme package's icon background ("iconback" unless named), or null when it has none. */
    public Drawable getIconBackgroundDrawable(String name) {
        String themePackage = getThemePackageName(mContext);
        // The launcher's own package counts as having no background, so its resources are never
        // searched.
        if (themePackage.equals(mContext.getPackageName())) return null;
        try {
            Resources res = mContext.getPackageManager().getResourcesForApplication(themePackage);
            int id = res.getIdentifier(name == null ? "iconback" : name, "drawable", themePackage);
            // getIdentifier returns 0 when the package has no drawable of that name, so a theme
            // without "iconback" yields null rather than a failed lookup.
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is still named in the preference but cannot be found gives no
            // background instead of an error.
            return null;
        }
    }
}
