/*
 * Opens the system screen for choosing the home app. If no activity handles that action, it starts
 * a chooser over every app that answers the home intent instead.
 */
package com.midelor.launcherguide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Lets the user pick the default home app. */
public class HomeReset {
    public static void resetHome(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            // A null title leaves the chooser with the platform's default heading.
            context.startActivity(Intent.createChooser(home, null));
        }
    }
}
