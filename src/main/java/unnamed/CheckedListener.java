/*
 * Forwards one item's checked-state changes from a compound button to the owning adapter.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final BadgeAppsAdapter owner;
    public final CheckedItem item;

    public CheckedListener(BadgeAppsAdapter badgeAppsAdapter, CheckedItem checkedItem) {
        this.item = checkedItem;
        this.owner = badgeAppsAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Passes the new state first, then the item the listener was created for, to the adapter's
        // updateAppSelection.
        this.owner.updateAppSelection(isChecked, this.item);
    }
}
