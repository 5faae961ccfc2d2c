/*
 * Reaches the ClearViewIconCircle through the listener it wraps. It detaches and forgets that
 * circle's ripple layout, clears its running flag, and then shows the clean result.
 */
package com.quadevia.launcher.widget.custom;

import android.view.ViewGroup;

/** When the boost ripple ends, takes the ripple layout off the drag layer and reports the clean. */
final class RippleFinishCallback implements RippleCallback {
    final RippleAnimationEndListener listener;

    RippleFinishCallback(RippleAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void clearIcon() {
        ClearViewIconCircle circle = listener.circle;
        RippleBGLayout rippleLayout = circle.mRippleLayout;
        if (rippleLayout != null && rippleLayout.getParent() != null) {
            ((ViewGroup) rippleLayout.getParent()).removeView(rippleLayout);
        }
        // Cleared even when the layout had no parent, so the circle never keeps a reference to a
        // detached layout.
        circle.mRippleLayout = null;
        circle.isrun = false;
        ClearViewIconCircle.showCleanResult(circle);
    }
}
