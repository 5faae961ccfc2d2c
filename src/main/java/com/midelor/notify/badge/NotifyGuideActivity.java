/*
 * Activity that inflates a guide layout and closes when its OK button is tapped. It keeps no
 * state.
 */
package com.midelor.notify.badge;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import newer.galaxy.note.launcher.R;

/** Shown over the system's notification access screen: tells the user to turn the launcher on there. */
public class NotifyGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_badge_notify_guide);
        // finish closes only this screen, leaving whatever activity lies beneath it in place.
        findViewById(R.id.badge_guide_ok).setOnClickListener(v -> finish());
    }
}
