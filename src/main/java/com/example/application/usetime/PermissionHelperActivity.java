/*
 * Activity showing one padded TextView with a hint about usage access. A tap tries to open this
 * app's details page in system settings, then always closes the activity. The static
 * hasUsageAccess checks the usage-stats app-op for this app's own uid and package.
 */
package com.example.application.usetime;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import newer.galaxy.note.launcher.R;

/**
 * Asks for usage access where the usage-access settings could not be opened directly: says where to
 * turn it on, and a tap opens this app's settings page.
 */
public class PermissionHelperActivity extends Activity {
    /** Whether this app may read app usage (usage access is on). */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so modes
        // such as MODE_DEFAULT or MODE_IGNORED read as no access.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.guide_usage_access_manual);
        // Padding is given in raw pixels, not dp, so it looks smaller on denser screens.
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        text.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
            } catch (Exception e) {
                // If no screen handles the intent, the exception is only printed, and the activity
                // still closes below.
                e.printStackTrace();
            }
            // finish runs after either outcome, so the activity never stays open after a tap.
            finish();
        });
    }
}
