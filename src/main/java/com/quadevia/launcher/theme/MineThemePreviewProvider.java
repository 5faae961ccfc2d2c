/*
 * Turns a built-in theme's package name into the resource id of its preview drawable. It looks the
 * drawable up by name in this app's package, using the view it was given for both the Resources
 * and the package name. An unknown package falls through to 0, the same value getIdentifier gives
 * for a missing drawable, so callers see one "no preview" result for both cases.
 */
package com.quadevia.launcher.theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import unnamed.ThemePreviewProvider;

final class MineThemePreviewProvider implements ThemePreviewProvider {
    /**
     * Used only for its resources and context; the provider never draws into it.
     */
    final View view;

    public MineThemePreviewProvider(View view) {
        this.view = view;
    }

    /**
     * Maps built-in theme packages to preview drawables by resource name. A name the build lacks
     * makes getIdentifier return 0, and so does any unknown package. A null packageName throws
     * NullPointerException.
     */
    @Override
    public final int getInternalThemePreviewResId(String packageName) {
        Resources resources = this.view.getResources();
        Context context = this.view.getContext();
        // Matching is exact and case-sensitive, so "newer.galaxy.note.launcher.native" in lower
        // case returns 0.
        if (packageName.equals("newer.galaxy.note.launcher.sy")) {
            return resources.getIdentifier("theme_preview_sy", "drawable", context.getPackageName());
        } else if (packageName.equals("newer.galaxy.note.launcher.animal_bold_line")) {
            return resources.getIdentifier("theme_preview_animal", "drawable", context.getPackageName());
        } else if (packageName.equals("newer.galaxy.note.launcher.gn8")) {
            return resources.getIdentifier("theme_preview_gn8", "drawable", context.getPackageName());
        } else if (packageName.equals("newer.galaxy.note.launcher.galaxy")) {
            return resources.getIdentifier("theme_preview_galaxy", "drawable", context.getPackageName());
        } else if (packageName.equals("newer.galaxy.note.launcher.n4d")) {
            // Drawable names need not follow the package suffix: the n4d package maps to
            // theme_preview_4d.
            return resources.getIdentifier("theme_preview_4d", "drawable", context.getPackageName());
        } else if (packageName.equals("newer.galaxy.note.launcher.Native")) {
            return resources.getIdentifier("theme_preview_native", "drawable", context.getPackageName());
        } else {
            return 0;
        }
    }
}
