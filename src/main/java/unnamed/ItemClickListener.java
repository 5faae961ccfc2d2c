/*
 * The row hands its click to its switch, so the switch's own listener does the work.
 */
package unnamed;

import android.view.View;

/** An app row's click, picked by kind: 2 flips the row's switch. */
public final class ItemClickListener implements View.OnClickListener {
    public final BadgeAppsAdapter adapter;
    public final CheckedItem item;
    public final AppItemHolder holder;
    public final int kind;

    public ItemClickListener(BadgeAppsAdapter adapter, CheckedItem item, AppItemHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // A disabled switch ignores the row tap, and other kinds never forward it.
        if (kind == 2 && holder.toggle.isEnabled()) {
            holder.toggle.performClick();
        }
    }
}
