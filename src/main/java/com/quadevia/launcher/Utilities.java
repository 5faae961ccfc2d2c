/*
 * Holds constants fixed once at class load, namely API-level checks and build flavour flags. Also
 * provides static helpers for dp conversion, navigation-bar resources, screen size, and mapping
 * points between a view and one of its ancestors.
 */
package com.quadevia.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/** API-level and app-flavour flags, and the view maths that several screens share. */
public final class Utilities {
    public static final boolean ATLEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_OREO_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    // The flavours share this code; this build is the IS_GALAXY_NOTE flavour.
    public static final boolean IS_GALAXY_NOTE = true;
    public static final boolean IS_GALAXY_A = false;
    public static final boolean IS_ANIME_LAUNCHER = false;
    public static final boolean IS_4D_LAUNCHER = false;
    public static final boolean IS_3D_LAUNCHER = false;
    public static final boolean IS_PIE_LAUNCHER = false;
    public static final boolean IS_MI_LAUNCHER = false;

    /** Blur needs RenderScript's intrinsic blur (API 17). */
    public static final boolean isBlurSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        // Rounds the pixel value: 16 dp at density 2.625 is 42 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    public static boolean hasNavBar(Resources res) {
        // Looks up a framework resource by name. A missing resource gives id 0, which is read as
        // no navigation bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavBarHeight(Resources res) {
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Uses the same lookup, and returns 0 when the resource does not exist.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** A screen of six inches or more across its diagonal. */
    public static boolean isSixInChPhone(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / (double) dm.xdpi, y = dm.heightPixels / (double) dm.ydpi;
        // Works out inches as pixels over dpi: 1080 × 2340 px at 400 dpi is 2.7 by 5.85 in, a 6.44
        // in diagonal, so the result is true.
        return Math.sqrt(x * x + y * y) >= 6.0;
    }

    /** Maps coord (in ancestor's frame on return) from descendant's frame; returns the scale applied. */
    public static float getDescendantCoordRelativeToAncestor(View descendant, View ancestor, int[] coord, boolean includeRootScroll) {
        float scale = 1f;
        View v = descendant;
        // Stops just below ancestor. If ancestor is not above descendant, the walk runs up to the
        // root.
        while (v != ancestor && v != null) {
            // Each step scales by the current view's scale about its origin, then adds its
            // position and translation. The view's own scroll is subtracted unless
            // includeRootScroll is set. For example, x 10 in a view with scaleX 0.5 at left 100
            // becomes 105.
            coord[0] = Math.round(coord[0] * v.getScaleX() + v.getLeft() + v.getTranslationX() - (includeRootScroll ? 0 : v.getScrollX()));
            coord[1] = Math.round(coord[1] * v.getScaleY() + v.getTop() + v.getTranslationY() - (includeRootScroll ? 0 : v.getScrollY()));
            // Only X scales are multiplied, so the returned scale assumes equal X and Y scaling.
            scale *= v.getScaleX();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return scale;
    }

    /** Maps coord from ancestor's frame into descendant's frame; returns the scale applied. */
    public static float mapCoordInSelfToDescendant(View descendant, View ancestor, int[] coord) {
        int[] origin = {0, 0};
        // Finds where the descendant's origin lies in the ancestor, then undoes the offset and the
        // scale: 205 with origin 100 and scale 0.5 becomes 210.
        float scale = getDescendantCoordRelativeToAncestor(descendant, ancestor, origin, false);
        coord[0] = Math.round((coord[0] - origin[0]) / scale);
        coord[1] = Math.round((coord[1] - origin[1]) / scale);
        return scale;
    }
}
