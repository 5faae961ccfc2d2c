/*
 * Describes a custom launcher widget that shows a parallax wallpaper, giving its resource label,
 * icon, preview image and layout, and a fixed 4 by 2 cell size with resizing turned off. It also
 * keeps one locale collator, which the matches method uses to compare a text with a query while
 * ignoring case and accent differences.
 */
package com.quadevia.launcher.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import java.text.Collator;

import newer.galaxy.note.launcher.R;

public final class ParallaxWallpaperDisplayWidget implements CustomAppWidget {
    /**
     * Holds the Context given to the constructor; null when built with no arguments.
     */
    private final Object context;

    /**
     * Built once per instance and reused by every matches call; PRIMARY strength ignores case and
     * accent differences, and canonical decomposition makes composed and decomposed accented
     * letters compare alike.
     */
    private final Collator collator = newCollator();

    public ParallaxWallpaperDisplayWidget() {
        this.context = null;
    }

    private static Collator newCollator() {
        Collator c = Collator.getInstance();
        c.setStrength(Collator.PRIMARY);
        c.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        return c;
    }

    // Equal under primary collation, or query sorts after text but not after text followed by the highest char.
    public boolean matches(String text, String query) {
        int compareResult = collator.compare(text, query);
        boolean result;
        if (compareResult == -1) {
            String possibleMaxQuery = text + Character.MAX_VALUE;
            compareResult = collator.compare(possibleMaxQuery, query);
            result = compareResult > -1;
        } else if (compareResult == 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public ParallaxWallpaperDisplayWidget(Context context){
        this.context = context;

    }
    @Override
    public String getLabel() {
        // The field is typed Object, so it is cast back to Context before the label is looked up
        // in the string resources.
        return ((Context) context).getResources().getString(R.string.wallpaper_parallax_display);
    }

    @Override
    public int getSpanX() {
        // The default and minimum spans are both 4 by 2, and getResizeMode returns RESIZE_NONE, so
        // the widget keeps the same cell size.
        return 4;
    }

    @Override
    public int getSpanY() {
        return 2;
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 2;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.parallax_wallpaper_widget_preview;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.app_custom_paralaxy_wallpaper_display_widget;
    }

    @Override
    public void updateTheme(boolean[] currentPrefs, View view) {

    }
}
