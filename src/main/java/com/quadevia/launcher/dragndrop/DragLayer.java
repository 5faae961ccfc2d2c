/*
 * A FrameLayout root that keeps the latest system window insets and passes them to each Insettable
 * child. It does this both when new insets arrive and when a child is added later. After the
 * normal frame layout, any child whose params ask for a custom position is laid out again at its
 * own x, y and size.
 */
package com.quadevia.launcher.dragndrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.quadevia.launcher.Insettable;

/** The Launcher's root: hands window insets to its Insettable children and places children at custom positions. */
public class DragLayer extends FrameLayout {
    /**
     * Holds the last system window insets and starts empty, so a child added before any insets
     * arrive gets zeros. This same Rect instance is handed to every child.
     */
    private final Rect mInsets = new Rect();

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        mInsets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Insettable) ((Insettable) child).setInsets(mInsets);
        }
        // Returned as received and not consumed.
        return insets;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Insettable) ((Insettable) child).setInsets(mInsets);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super places every child by gravity first; the loop then moves custom-positioned
        // children, overriding that placement.
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // lp.width and lp.height are used as pixel sizes, so a custom-positioned child
                // needs exact dimensions; for example, x 10 with width 100 gives left 10 and right
                // 110.
                if (lp.customPosition) child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * Top-left corner in this layer's coordinates, read only when customPosition is true.
         */
        public int x, y;
        public boolean customPosition = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
