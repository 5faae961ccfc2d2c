package com.quadevia.launcher.welcomeguide;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted task that hides and detaches the theme page, then reports apply. It does nothing once the
 * view has no parent.
 */
final class ThemeChooseView$3 implements Runnable {
    final ThemeChooseView cont;
    final boolean apply;

    public ThemeChooseView$3(ThemeChooseView cont, boolean apply) {
        this.cont = cont;
        this.apply = apply;
    }

    @Override
    public void run() {
        ThemeChooseView view = cont;
        ViewGroup viewGroup = cont;
        ViewGroup parent = (ViewGroup) viewGroup.getParent();
        if (parent != null) {
            view.setVisibility(View.GONE);
            // Exceptions from removal or from the listener, including a missing listener, are only
            // printed.
            try {
                parent.removeView(viewGroup);
                view.mOnCompleteListener.onComplete(apply);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
