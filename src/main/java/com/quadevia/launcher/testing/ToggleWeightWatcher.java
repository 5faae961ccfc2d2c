/*
 * Flips the debug.show_mem preference and closes at once, without showing any UI of its own.
 */
package com.quadevia.launcher.testing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.Utilities;

import unnamed.SharedPrefs;

public class ToggleWeightWatcher extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean atLeastP = Utilities.ATLEAST_P;
        // Stores the inverse of the current value. Because the default is true, the first run with
        // nothing stored writes false.
        boolean showEnabled = !getSharedPreferences("launcher.pref.launcher.prefs", Context.MODE_PRIVATE).getBoolean("debug.show_mem", true);
        SharedPrefs.getInstance(LauncherApplication.getContext()).putBoolean("launcher.pref.launcher.prefs", "debug.show_mem", showEnabled);
        finish();
    }
}
