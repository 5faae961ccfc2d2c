/*
 * A ViewHolder that wraps the header view as given and adds no fields or binding of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The header over the recommended apps. */
public final class RecommendedHeaderHolder extends RecyclerView.ViewHolder {
    public RecommendedHeaderHolder(View itemView) {
        super(itemView);
    }
}
