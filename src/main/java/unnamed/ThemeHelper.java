/*
 * Sets the window's status-bar colour to ThemeColorProvider's theme colour, read afresh on each
 * call.
 */
package unnamed;

import android.app.Activity;

import com.quadevia.launcher.color.ThemeColorProvider;

/**
 * Paints a screen's status bar in the theme colour.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(ThemeColorProvider.getThemeColor());
    }
}
