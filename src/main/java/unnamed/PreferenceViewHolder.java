/*
 * ViewHolder for a preference row. At construction it looks up the title, summary, icon and both
 * icon-frame views and caches them by id in a SparseArray, so later lookups skip the view tree. It
 * also keeps the row's starting background and, when a title view exists, that view's text colors.
 * findCachedView serves ids from the cache and falls back to a live lookup for any other id.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import newer.galaxy.note.launcher.R;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public boolean isActivated;
    public boolean isSelectable;
    public final Drawable background;
    public final SparseArray views = new SparseArray(4);
    public ColorStateList textColors;

    public PreferenceViewHolder(final View itemView) {
        super(itemView);
        final TextView textView = (TextView) itemView.findViewById(android.R.id.title);
        this.views.put(android.R.id.title, (Object) textView);
        this.views.put(android.R.id.summary, (Object) itemView.findViewById(android.R.id.summary));
        this.views.put(android.R.id.icon, (Object) itemView.findViewById(android.R.id.icon));
        this.views.put(R.id.icon_frame, (Object) itemView.findViewById(R.id.icon_frame));
        // The app's R.id.icon_frame and the platform's android.R.id.icon_frame are distinct ids,
        // so each gets its own cache entry.
        this.views.put(android.R.id.icon_frame, (Object) itemView.findViewById(android.R.id.icon_frame));
        this.background = itemView.getBackground();
        if (textView != null) {
            this.textColors = textView.getTextColors();
        }
    }

    public final View findCachedView(final int id) {
        final SparseArray views = this.views;
        View findViewById;
        // A null entry, whether the id was never cached or was cached as null because the view was
        // missing, triggers a fresh findViewById. Only non-null results are stored, so a view that
        // is still missing is searched for again on every call.
        if ((findViewById = (View) views.get(id)) == null) {
            findViewById = this.itemView.findViewById(id);
            if (findViewById != null) {
                views.put(id, (Object) findViewById);
            }
        }
        return findViewById;
    }
}
