/*
 * Supplies the launcher's fixed description of a custom widget: a label resolved through the
 * stored context, plus layout, preview and icon resource ids and a one-by-one cell size.
 */
package com.quadevia.launcher.widget.custom;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import com.quadevia.launcher.widget.CustomAppWidget;

import newer.galaxy.note.launcher.R;

public final class BoostWidget implements CustomAppWidget{
    /**
     * Used only to resolve the label string, so the context passed to the constructor must be able
     * to read resources.
     */
    private Context mContext;
    public BoostWidget(Context context) {
        mContext = context;
    }
    @Override
    public final String getLabel() {
        return mContext.getResources().getString(R.string.boost);
    }

    @Override
    public final int getWidgetLayout() {
        return R.layout.widget_boost;
    }

    @Override
    public final int getSpanX() {
        return 1;
    }

    @Override
    public final int getSpanY() {
        return 1;
    }

    @Override
    public final int getMinSpanX() {
        return 1;
    }

    @Override
    public final int getMinSpanY() {
        return 1;
    }

    @Override
    public final int getResizeMode() {
        // RESIZE_NONE, with span and minimum span both 1, keeps the widget at a single cell.
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public final int getPreviewImage() {
        return R.drawable.widget_preview_booster;
    }

    @Override
    public final int getIcon() {
        return R.mipmap.ic_launcher_home;
    }

    @Override
    public final void updateTheme(boolean[] preferences, View view) {
    }
}
