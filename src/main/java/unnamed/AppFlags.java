/*
 * Holds two global switches and sets or clears the light-status-bar flag on a window's decor view.
 */
package unnamed;

import android.os.Build;
import android.view.View;

/** Switches read by the store screens. */
public final class AppFlags {
    public static boolean enabled;
    /** When set, LiveWallpaperService.isRunning alone tells whether our live wallpaper is set. */
    public static boolean liveCheck;

    /** Light bars: dark status-bar icons over the screen's light background. */
    public static void applyDecorFlags(View decor, boolean light) {
        // That flag exists from API 23; older devices keep their bars unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = decor.getSystemUiVisibility();
            // The other visibility flags are kept; only the one bit is set or cleared.
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
