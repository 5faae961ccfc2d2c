/*
 * Holds one constant log tag; the private constructor blocks instances.
 */
package unnamed;

/** The log tag of the picture-effect code. */
public final class AppLog {
    public static final String TAG = "LiveEffect";

    private AppLog() {
    }
}
