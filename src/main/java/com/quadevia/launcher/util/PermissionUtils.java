/*
 * Checks and requests read access to external storage. On releases without runtime permissions the
 * check reports granted and the request does nothing. A request is also skipped when access is
 * already held.
 */
package com.quadevia.launcher.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static boolean hasExternalStoragePermission(Context context) {
        // Runtime permissions only exist from Android 6.0 (API 23) on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        // Only read access is tested here; write access is not part of the result.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestExternalStoragePermission(Activity activity, int requestCode) {
        if (hasExternalStoragePermission(activity)) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The outcome is delivered to the activity's permission callback under the given
            // requestCode.
            activity.requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        }
    }
}
