/*
 * Click handler for the badge settings switches; only kind 6 does anything here.
 */
package unnamed;

import android.view.View;

/** A switch click, picked by kind: 6 is Gmail's switch, kept apart from the other apps. */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final BadgeAppsAdapter adapter;
    public final AppItemHolder holder;

    public ToggleClickListener(int kind, BadgeAppsAdapter adapter, AppItemHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 6) {
            // The switch's state is read after the click, kept on the adapter and written as
            // pref_show_badge_gmail into the default preference file, where PreferenceManager
            // readers find it.
            adapter.gmailChecked = holder.toggle.isChecked();
            SharedPrefs.getInstance(adapter.activity).putBoolean(SharedPrefs.getPrefsName(adapter.activity),
                    "pref_show_badge_gmail", adapter.gmailChecked);
        }
    }
}
