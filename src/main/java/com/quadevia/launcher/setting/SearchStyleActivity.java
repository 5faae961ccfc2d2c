/*
 * Sets only the window title to the search bar style string in onCreate; no content view is set
 * here, so the screen shows nothing below the title.
 */
package com.quadevia.launcher.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import newer.galaxy.note.launcher.R;

/** Search bar style screen, opened from the desktop settings. */
public class SearchStyleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_search_bar_style);
    }
}
