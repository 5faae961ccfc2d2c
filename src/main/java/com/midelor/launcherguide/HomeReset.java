package com.midelor.launcherguide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Sends the user to the system's choice of home app, where this launcher can be made the default. */
public final class HomeReset {
    public static void resetHome(Context context) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
