/*
 * Wraps the system UserManager in a process-wide singleton, built on the application context. It
 * converts between a UserHandle and its serial number, which stays the same across reboots where a
 * handle object does not.
 */
package com.quadevia.launcher.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** Maps device users to the serial numbers stored with launcher data. */
public class UserManagerCompat {
    private static UserManagerCompat sInstance;
    private final UserManager mUserManager;

    private UserManagerCompat(Context context) {
        mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public static synchronized UserManagerCompat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserManagerCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    public long getSerialNumberForUser(UserHandle user) {
        return mUserManager.getSerialNumberForUser(user);
    }

    public UserHandle getUserForSerialNumber(long serialNumber) {
        // Returns null for a serial number that matches no user, so callers must check.
        return mUserManager.getUserForSerialNumber(serialNumber);
    }
}
