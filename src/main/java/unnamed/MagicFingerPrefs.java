/*
 * These static fields live per process: they reset on a restart, and a write from any screen is
 * seen by all of them.
 */
package unnamed;

/** Magic finger state shared by the trail picker and the store: Prime, where trails are fetched, and whether the choice changed. */
public final class MagicFingerPrefs {
    public static boolean isPrime = false;
    public static String baseUrl = "";
    public static boolean changed = false;
}
