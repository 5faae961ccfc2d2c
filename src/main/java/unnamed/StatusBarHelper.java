/*
 * Switches the status-bar icons to dark (light true) or light through the view's
 * WindowInsetsControllerCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Dark status-bar icons for light screens. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setLightStatusBar(View decorView, boolean light) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(decorView);
        // No controller comes back when the view is not attached to a window, and then nothing
        // changes.
        if (controller != null) {
            controller.setAppearanceLightStatusBars(light);
        }
    }
}
