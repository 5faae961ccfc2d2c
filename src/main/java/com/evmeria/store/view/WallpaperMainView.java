/*
 * FrameLayout that builds its own RecyclerView in a two-column grid and keeps it as its only
 * child. No adapter is set here. setHomeRecyclerView replaces the child, so getHomeRecyclerView
 * returns the list currently shown.
 */
package com.evmeria.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A store page: the wallpapers in a two-column grid. */
public class WallpaperMainView extends FrameLayout {
    private RecyclerView homeRecyclerView;

    public WallpaperMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // Half a 12 dp gap here and around each cell: 12 dp between cells and at the edges.
        int half = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Example: at density 2.75, 6 * 2.75 + 0.5 = 17.0, so 17 px on each side. The + 0.5 rounds
        // to nearest before the int cast.
        list.setPadding(half, half, half, half);
        // Without this, items would be cut at the inner edge of the padding rather than scrolling
        // through the padded band.
        list.setClipToPadding(false);
        setHomeRecyclerView(list);
    }

    public RecyclerView getHomeRecyclerView() {
        return homeRecyclerView;
    }

    public void setHomeRecyclerView(RecyclerView list) {
        // Passing the list already shown does nothing, so it is not removed and added back.
        if (list == homeRecyclerView) {
            return;
        }
        // Removes every child, not only the previous list, so the new list ends up as the single
        // child, filling the frame.
        removeAllViews();
        homeRecyclerView = list;
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
