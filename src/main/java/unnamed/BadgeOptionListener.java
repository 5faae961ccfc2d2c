/*
 * Saves the badge style chosen in a radio group as a string preference.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import com.midelor.notify.badge.setting.BadgeSettingActivity;

import newer.galaxy.note.launcher.R;

public final class BadgeOptionListener implements RadioGroup.OnCheckedChangeListener {
    public final String[] values;
    public final BadgeSettingActivity activity;

    public BadgeOptionListener(BadgeSettingActivity activity, String[] values) {
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String[] values = this.values;
        // Only the badge_dot button maps to index 0; every other checked id maps to 1, so values
        // needs at least two entries.
        int index = i == R.id.badge_dot ? 0 : 1;
        Context applicationContext = this.activity.getApplicationContext();
        String value = values[index];
        // Written under the key "pref_badge_only_dots" in the preference file named for this
        // context.
        SharedPrefs.getInstance(applicationContext).putString(SharedPrefs.getPrefsName(applicationContext), "pref_badge_only_dots", value);
    }
}
