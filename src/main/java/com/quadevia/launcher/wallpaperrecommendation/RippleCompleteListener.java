/*
 * Handles the end of the confirm button's ripple. Depending on the view's current choice, it
 * repeats that choice's wallpaper step while the internal parallax wallpaper is active. For
 * "recommend" it saves the 3D wallpaper, and for "now" it applies it through WallpaperSetter. It
 * then posts a CompleteRunnable with true to close the view.
 */
package com.quadevia.launcher.wallpaperrecommendation;

import android.content.Context;
import android.text.TextUtils;

import com.quadevia.launcher.views.RippleView;

import r8.WallpaperSetter;

import y.ParallaxWallpaper;

final class RippleCompleteListener implements RippleView.OnRippleCompleteListener {
    final WallpaperRecommendationView recommendationView;

    @Override
    public final void onComplete() {
        WallpaperRecommendationView view = this.recommendationView;
        // TextUtils.equals is used so a null choice simply matches neither branch.
        if (TextUtils.equals(WallpaperRecommendationView.getCheckedWhich(view), "recommend")) {
            if (ParallaxWallpaper.isInternalParallaxWallpaper()) {
                ParallaxWallpaper.saveWallpaper3d(WallpaperRecommendationView.getContext(view));
            }
        } else if (TextUtils.equals(WallpaperRecommendationView.getCheckedWhich(view), "now")) {
            if (ParallaxWallpaper.isInternalParallaxWallpaper()) {
                Context context = WallpaperRecommendationView.getContext(view);
                if (ParallaxWallpaper.isInternalParallaxWallpaper()) {
                    WallpaperSetter.apply(context);
                }
            }
        }
        // Posted for every choice, even one matching neither string, so the view always closes
        // once the ripple ends.
        view.post(new CompleteRunnable(this.recommendationView, true));
    }

    public RippleCompleteListener(WallpaperRecommendationView view) {
        this.recommendationView = view;
    }
}
