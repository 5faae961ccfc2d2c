/*
 * Screen with two radio buttons for the badge style, stored under "pref_badge_only_dots". It reads
 * the saved value to check a button and hands all changes to BadgeOptionListener with the array of
 * allowed values.
 */
package com.midelor.notify.badge.setting;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import newer.galaxy.note.launcher.R;

import unnamed.BadgeOptionListener;
import unnamed.SharedPrefs;

/** The badge style: a dot, or the number of notifications. */
public class BadgeSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_badge_setting);
        setTitle(R.string.badge_style_title);
        String[] values = getResources().getStringArray(R.array.badge_only_dots_values);
        // values[0] is both the default and the dot choice, so with nothing saved the dot is
        // checked. Any other saved value checks the number button.
        String value = SharedPrefs.getInstance(this).getString(SharedPrefs.getPrefsName(this), "pref_badge_only_dots", values[0]);
        RadioGroup group = findViewById(R.id.badge_style);
        group.check(value.equals(values[0]) ? R.id.badge_dot : R.id.badge_num);
        // The listener is attached after check(), so setting the initial state does not fire it.
        group.setOnCheckedChangeListener(new BadgeOptionListener(this, values));
    }
}
