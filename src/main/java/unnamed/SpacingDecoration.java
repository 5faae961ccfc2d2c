/*
 * Gives every item the same inset on all four sides, so neighbours sit two spacings apart and
 * outer items one spacing from the edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a 4 dp gap round every item of a grid. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingDecoration(Context context, int kind) {
        // The gap is converted to pixels once, with the display metrics at construction.
        spacing = DisplayUtil.dpToPx(4, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
