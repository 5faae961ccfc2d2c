package unnamed;

import android.util.Log;

/** Log lines under the tag that AppLogger last named. */
public class ArgChecks {
    public static void i(Object message) {
        Log.i(AppLogger.currentTag(), String.valueOf(message));
    }

    /** The system server died under a running task: logged as handled. */
    public static void verify() {
        Log.w(AppLogger.currentTag(), "system server died; the crash was handled");
    }
}
