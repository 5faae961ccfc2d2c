package unnamed;

import android.app.Activity;

import newer.galaxy.note.launcher.R;

/**
 * Paints a screen's status bar in the theme colour.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.wallpaper3d_status_bar));
    }
}
