/*
 * Makes a new list and new widget instances on each call, so a caller may change the returned list
 * without affecting later calls.
 */
package com.quadevia.launcher.widget;

import android.content.Context;

import com.quadevia.launcher.widget.custom.BoostWidget;

import java.util.ArrayList;
import java.util.List;

/** The custom widgets the launcher offers, in the order its workspace shows them. */
public final class CustomAppWidgets {
    public static List<CustomAppWidget> getWidgets(Context context) {
        List<CustomAppWidget> widgets = new ArrayList<>();
        widgets.add(new BoostWidget(context));
        widgets.add(new ParallaxWallpaperDisplayWidget(context));
        return widgets;
    }
}
