/*
 * A static helper that picks the registerReceiver overload by API level.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers broadcast receivers with the export flags (Context.RECEIVER_*) that Android 13 and
 * later ask for; earlier releases take none.
 */
public final class ResultUtil {
    private ResultUtil() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // API 33 is Android 13. Below it the overload with flags does not exist, so the flags are
        // dropped and the receiver is registered without them.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * The same call under another name.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        registerReceiver(context, receiver, filter, flags);
    }
}
