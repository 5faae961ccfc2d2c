/*
 * Sets only the window title to the dock background string in onCreate; no content view is set
 * here, so the screen shows nothing below the title.
 */
package com.quadevia.launcher.setting.dock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import newer.galaxy.note.launcher.R;

/** Dock background screen, opened from the desktop settings. */
public class DockBgSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_dock_bg);
    }
}
