/*
 * Wraps Toast.makeText for resource and text messages, with makeToast forwarding to the text
 * overload. fixToast reaches Toast's private mTN object by reflection and swaps its mHandler for a
 * handler on the same looper. That handler forwards every message and drops BadTokenException.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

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
        return makeText(context, text, duration);
    }
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /** Android 7.x throws BadTokenException when a toast outlives its window token: swallow it there. */
    public static void fixToast(Toast toast) {
        try {
            // A platform without these private fields throws NoSuchFieldException here; it is
            // caught below and the toast is left unchanged.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final Handler handler = (Handler) handlerField.get(tn);
            // Same looper, so messages still run on the thread the old handler used; they now
            // reach this wrapper, whose dispatchMessage hands each one to the old handler.
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                        // the toast's window is gone
                    }
                }
            });
        } catch (Exception ignored) {
            // another Toast implementation: nothing to fix
        }
    }
}
