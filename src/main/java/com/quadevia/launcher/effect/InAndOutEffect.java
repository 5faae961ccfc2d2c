/*
 * Scales workspace pages from each page's scroll progress on every scroll, with the behaviour
 * fixed by the effect type given at construction. Type 0 shrinks pages on both axes, type 1
 * squeezes them horizontally toward one edge, and any other value only queries the progress and
 * leaves the pages unchanged.
 */
package com.quadevia.launcher.effect;

import android.view.View;

import com.quadevia.launcher.PagedView;

public final class InAndOutEffect implements IEffect {
    public final int effectType;

    public InAndOutEffect(int effectType) {
        this.effectType = effectType;
    }

    @Override
    public void screenScrolled(PagedView workspace, int currentScroll) {
        if (effectType == 0) {
            int pageWidth = workspace.getViewportWidth();
            int curScroll = workspace.getScrollX();
            for (int i = 0; i < workspace.getChildCount(); i++) {
                int offsetScroll = i * pageWidth;
                // Only pages overlapping the viewport are touched, plus the last page when
                // scrolled before the start and the first page when scrolled past the end; e.g.
                // width 1000 and scroll 1500 select pages 1 and 2.
                if ((offsetScroll <= curScroll + pageWidth && offsetScroll + pageWidth >= curScroll)
                        || (curScroll < 0 && i == workspace.getChildCount() - 1)
                        || (curScroll > pageWidth * (workspace.getChildCount() - 1)
                        && i == 0)) {
                    View view = workspace.getPageAt(i);
                    float scrollProgress = workspace
                            .getScrollProgress(view, currentScroll, i);
                    // Progress 0 keeps full size, and progress -0.5 or 0.5 gives half size.
                    view.setScaleX(Math.abs(1 - Math.abs(scrollProgress)));
                    view.setScaleY(Math.abs(1 - Math.abs(scrollProgress)));
                }
            }
        } else if (effectType == 1) {
            for (int i = 0; i < workspace.getChildCount(); i++) {
                final View v = workspace.getPageAt(i);
                if (null != v) {
                    float scrollProgress = workspace.getScrollProgress(v, currentScroll, i);
                    v.setScaleX(1 - Math.abs(scrollProgress));
                    // A negative progress pins the left edge, otherwise the right edge, so the
                    // page collapses toward that side.
                    v.setPivotX(scrollProgress < 0 ? 0 : v.getMeasuredWidth());
                    v.setPivotY(v.getMeasuredHeight() / 2f);
                }
            }
        } else {
            for (int i = 0; i < workspace.getChildCount(); ++i) {
                final View v = workspace.getPageAt(i);
                if (null != v) {
                    workspace.getScrollProgress(v, currentScroll, i);
                }
            }
        }
    }
}
