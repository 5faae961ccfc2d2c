package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts.
 */
public final class WidgetGroup {
    private WidgetGroup() {
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
