/*
 * Describes a widget the launcher draws itself, through resource ids and cell spans, plus a hook
 * that restyles its view from an array of flags.
 */
package com.quadevia.launcher.widget;

import android.view.View;

/** A widget the launcher draws itself: its label, layout, cell spans and pictures. */
public interface CustomAppWidget {
    String getLabel();

    int getWidgetLayout();

    int getSpanX();

    int getSpanY();

    int getMinSpanX();

    int getMinSpanY();

    int getResizeMode();

    int getPreviewImage();

    int getIcon();

    void updateTheme(boolean[] preferences, View view);
}
