/*
 * Runnable posted to the recommendation view to dismiss it. On Galaxy Note or 4D builds it first
 * shows again the view hidden by setBrother. It then hides and detaches the recommendation view
 * and reports the given flag to its completion listener.
 */
package com.quadevia.launcher.wallpaperrecommendation;

import android.view.View;
import android.view.ViewGroup;

import com.quadevia.launcher.Utilities;

final class CompleteRunnable implements Runnable {
    final WallpaperRecommendationView recommendationView;
    final boolean complete;

    public CompleteRunnable(WallpaperRecommendationView recommendationView, boolean complete) {
        this.recommendationView = recommendationView;
        this.complete = complete;
    }

    @Override
    public final void run() {
        if (Utilities.IS_GALAXY_NOTE || Utilities.IS_4D_LAUNCHER){
            WallpaperRecommendationView.getBrother(this.recommendationView).setVisibility(View.VISIBLE);
        }
        ViewGroup parent = (ViewGroup) this.recommendationView.getParent();
        // After the first removal the parent is null, so a later posted run neither removes the
        // view again nor calls the listener a second time.
        if (parent != null) {
            this.recommendationView.setVisibility(View.GONE);
            // Any exception here is printed, not thrown, including one from a null listener.
            try {
                parent.removeView(this.recommendationView);
                this.recommendationView.mOnCompleteListener.onComplete(complete);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
