/*
 * A single static check of the running API level, with no state.
 */
package unnamed;

import android.os.Build;

/**
 * What this device's Android release lets a screen do with its window: 1 when it draws the system
 * bars' backgrounds itself (Android 5 and later), else 0.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static int getFlags() {
        // API 21 (LOLLIPOP) and above return 1; anything older returns 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 : 0;
    }
}
