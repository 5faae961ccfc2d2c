/*
 * Sends Lottie's messages to the Android log at warn level under the tag "LOTTIE".
 */
package unnamed;

import android.util.Log;

/** Lottie's warnings. */
public final class LottieLog {

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
