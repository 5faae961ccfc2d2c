/*
 * A scroll listener that BlurView registers on its view tree; on each scroll change it only calls
 * getClass() on the view it holds.
 */
package com.quadevia.launcher.blur;

import android.view.ViewTreeObserver;

final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    final BlurView blurView;

    public ScrollChangedListener(BlurView view) {
        this.blurView = view;
    }

    @Override
    public final void onScrollChanged() {
        blurView.getClass();
    }
}
