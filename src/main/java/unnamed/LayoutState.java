package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LayoutState {
    public boolean infinite;

    public int extraFill;

    public int currentPosition;
    public int offset;
    public int available;
    public int recycled;
    public int scrollingOffset;

    public int scrapCount;
    public List scrapList;

    /**
     * Helper method to assign view's adapter position to {@link #currentPosition} and also update
     * {@link #currentPosition} to point to the next element important for {@link
     * #nextViewFromScrapList()}.
     */
    public void assignPositionFromView(View targetView) {
        View closestView = null;
        int closestDistance = Integer.MAX_VALUE;
        int n = this.scrapList.size();
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder itemView = (RecyclerView.ViewHolder) this.scrapList.get(i);
            ItemLayoutParams layoutParams = (ItemLayoutParams) itemView.itemView.getLayoutParams();
            if (itemView.itemView != targetView && !layoutParams.viewHolder.isRemoved()) {
                int distance = (layoutParams.viewHolder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (distance >= 0 && distance < closestDistance) {
                    closestView = itemView.itemView;
                    closestDistance = distance;
                    if (distance == 0) {
                        break;
                    }
                }
            }
        }
        if (closestView == null) {
            currentPosition = -1;
        } else {
            currentPosition = ((ItemLayoutParams) closestView.getLayoutParams()).viewHolder.getLayoutPosition();
        }
    }

    public View nextView(RecyclerView.Recycler recycler) {
        View view;
        if (scrapList != null) {
            view = nextViewFromScrapList();
        } else {
            view = recycler.getViewForPosition(currentPosition);
            currentPosition += itemDirection;
        }
        return view;
    }

    /**
     * Helper method to provide a view from the developer provided scrapList based on the
     * currentPosition field. Method also assigns the next currentPosition based on the
     * "closeness" to the selected child.
     */
    private View nextViewFromScrapList() {
        int size = this.scrapList.size();
        for (int i = 0; i < size; i++) {
            View itemView = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
            ItemLayoutParams layoutParams = (ItemLayoutParams) itemView.getLayoutParams();
            if (!layoutParams.viewHolder.isRemoved() && currentPosition == layoutParams.viewHolder.getLayoutPosition()) {
                assignPositionFromView(itemView);
                return itemView;
            }
        }
        return null;
    }

    public int itemDirection;

    public int layoutDirection;

    public boolean hasMore;
}
