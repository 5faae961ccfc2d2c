/*
 * A header click listener; the flip and redraw happen only while masterEnabled is true.
 */
package unnamed;

import android.view.View;

/** The badge list's header clicks, picked by kind: 1 turns all the other apps on or off. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final BadgeAppsAdapter adapter;
    public final CommonHeaderHolder holder;

    public IndexedClickListener(int kind, BadgeAppsAdapter adapter, CommonHeaderHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 1 && adapter.masterEnabled) {
            // Flips the value first, then applies the new value to every browsable app: from
            // false, each app gets updateAppSelection(true, item).
            adapter.masterChecked = !adapter.masterChecked;
            for (Object item : adapter.browsableApps) {
                adapter.updateAppSelection(adapter.masterChecked, (CheckedItem) item);
            }
            // One full redraw after the loop instead of one per item.
            adapter.notifyDataSetChanged();
        }
    }
}
