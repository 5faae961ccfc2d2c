package unnamed;

/** Ad SDK calls are blocked unless this package is on the assets/z list read at start-up. */
public final class SdkGuard {

    public static boolean isBlocked() {
        return !AdManager.packageInConfig;
    }
}
