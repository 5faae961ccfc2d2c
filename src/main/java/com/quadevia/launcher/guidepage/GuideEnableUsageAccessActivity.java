/*
 * An activity whose only content is one padded TextView built in code; any tap on the text
 * finishes the activity.
 */
package com.quadevia.launcher.guidepage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import newer.galaxy.note.launcher.R;

/**
 * Started on top of the usage-access settings: tells the user which switch to turn on, and a tap
 * closes it to show the settings beneath.
 */
public class GuideEnableUsageAccessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.guide_usage_access_hint);
        // The padding is in raw pixels, not dp.
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        text.setOnClickListener(v -> finish());
    }
}
