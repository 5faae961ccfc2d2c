/*
 * Sends the badges switch to the system notification access screen; other kinds ignore changes.
 */
package unnamed;

import android.widget.CompoundButton;

/** The badge list's switches, picked by kind: 2 is the badges on/off switch. */
public final class IndexedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BadgeAppsAdapter adapter;

    public IndexedCheckedListener(int kind, BadgeAppsAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Badges work only with notification access, which the system screen grants or takes.
        if (kind == 2 && isChecked != adapter.notifyEnabled) {
            // Reached only when the switch disagrees with notifyEnabled, so setting the switch to
            // the current state opens nothing; the switch itself is not reset here.
            BadgeAppsAdapter.openNotificationSettings(adapter.activity);
        }
    }
}
