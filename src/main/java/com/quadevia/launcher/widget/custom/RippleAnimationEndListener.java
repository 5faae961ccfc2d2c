/*
 * Runs when the circle's cleared animation ends and, if a ripple overlay exists, starts its ripple
 * from a point on the widget measured in drag-layer coordinates.
 */
package com.quadevia.launcher.widget.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dragndrop.DragLayer;

final class RippleAnimationEndListener extends AnimatorListenerAdapter {
    final ClearViewIconCircle circle;

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.circle.mRippleLayout != null) {
            int[] coords = new int[2];
            DragLayer dragLayer = circle.mDragLayer;
            // Converts the widget's top-left to drag-layer coordinates so the ripple lines up with
            // the snapshot, e.g. a 200 by 200 widget at (40, 300) ripples from (140, 350).
            Utilities.getDescendantCoordRelativeToAncestor(circle, dragLayer, coords, false);
            // Ripple starts at the horizontal center, a quarter of the way down the widget.
            coords[0] = (coords[0] + this.circle.getMeasuredWidth() / 2);
            coords[1] = (coords[1] + this.circle.getMeasuredHeight() / 4);
            this.circle.mRippleLayout.showRipple(coords[0], coords[1], new RippleFinishCallback(this));
        }
    }

    RippleAnimationEndListener(ClearViewIconCircle circle) {
        super();
        this.circle = circle;
    }
}
