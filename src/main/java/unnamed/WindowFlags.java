/*
 * Two independent one-flag helpers: applyFlags adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
 * clearFlags removes FLAG_TRANSLUCENT_STATUS, so neither undoes the other.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window flags of the full screens: they draw the system bars' backgrounds themselves, under an
 * opaque status bar.
 */
public final class WindowFlags {
    private WindowFlags() {
    }

    public static void applyFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void clearFlags(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
