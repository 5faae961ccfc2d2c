package com.quadevia.launcher.welcomeguide;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.views.RippleView;

import newer.galaxy.note.launcher.R;

/**
 * Ripple listener shared by two guide pages. The layout is cast according to type, so a mismatched
 * type throws ClassCastException.
 */
final class ThemeChooseView$1 implements RippleView.OnRippleCompleteListener {
    // 0: layout is a ThemeChooseView, otherwise a LauncherLoadingTermsView
    public final int type;
    final RelativeLayout layout;

    public ThemeChooseView$1(RelativeLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0: {
                String theme = "";
                String pkg = "";
                // Only 0 and 1 map to a theme name, package and wallpaper. Any other index
                // broadcasts an empty theme and package and queues no wallpaper.
                if (ThemeChooseView.getCheckedWhich((ThemeChooseView) layout) == 0){
                    theme = layout.getResources().getString(R.string.theme_secondary_yuan);
                    ThemeChooseView.applyWallpaper((ThemeChooseView) layout, R.drawable.wallpaper1);
                    pkg = "newer.galaxy.note.launcher.sy";
                }else if (ThemeChooseView.getCheckedWhich((ThemeChooseView) layout) == 1){
                    theme = layout.getResources().getString(R.string.theme_galaxy_animal);
                    pkg = "newer.galaxy.note.launcher.animal_bold_line";
                    ThemeChooseView.applyWallpaper((ThemeChooseView) layout, R.drawable.wallpaper3);
                }
                Intent intent = new Intent("newer.galaxy.note.launcher.ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                intent.putExtra("EXTRA_THEME_PKG", pkg);
                intent.putExtra("EXTRA_THEME_NAME", theme);
                // Limits delivery to this app's own receivers.
                intent.setPackage(layout.getContext().getPackageName());
                layout.getContext().sendBroadcast(intent);
                // Removal is posted with apply=true, after the broadcast has been sent and the
                // wallpaper queued.
                layout.post(new ThemeChooseView$3((ThemeChooseView) layout, true));
                return;
            }
            default: {
                // Left out: this type belongs to the terms page LauncherLoadingTermsView, absent from this tree.
                /*
                LauncherLoadingTermsView view = (LauncherLoadingTermsView) layout;
                if (LauncherLoadingTermsView.c(view).get() != null) {
                    LauncherLoadingTermsView.b(view).setVisibility(android.view.View.VISIBLE);
                }
                LauncherApplication context = LauncherApplication.getContext();
                // Stores false under pref_first_run_welcome before the page is removed.
                b_2.q(context).j(b_2.c(context), "pref_first_run_welcome", false);
                k.a(new LauncherLoadingTermsView$1$1());
                ViewGroup parent = (ViewGroup) view.getParent();
                // If the view is already detached, it is neither hidden nor removed, and the
                // completion listener is not called.
                if (parent != null) {
                    view.setVisibility(android.view.View.GONE);
                    view.mOnCompleteListener.complete();
                    parent.removeView(view);
                }
                */
                return;
            }
        }
    }
}
