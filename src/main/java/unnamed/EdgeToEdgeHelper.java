/*
 * A static helper; afterwards the content must pad itself for the bars, as HostRef does.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

/** Lays an activity out behind transparent system bars. */
public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    public static void enable(Activity activity) {
        // false lets the window draw under the bars, and the transparent colours below let that
        // content show through.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
