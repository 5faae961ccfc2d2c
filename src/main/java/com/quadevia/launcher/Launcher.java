package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;

import newer.galaxy.note.launcher.R;

/** The home screen: a DragLayer root holding the workspace and the views that draw over it. */
public class Launcher extends AppCompatActivity {
    public DragLayer mDragLayer;
    public Workspace mWorkspace;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) return (Launcher) context;
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        bindCustomWidgets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartIfSettingsChanged();
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    // G6 boost widgets: a workspace page holding the custom widgets, and the rocket boost, in cells.
    public static final int CUSTOM_WIDGET_COLUMNS = 4;

    private void bindCustomWidgets() {
        int cell = getResources().getDisplayMetrics().widthPixels / CUSTOM_WIDGET_COLUMNS;
        android.widget.GridLayout page = new android.widget.GridLayout(this);
        page.setColumnCount(CUSTOM_WIDGET_COLUMNS);
        for (com.quadevia.launcher.widget.CustomAppWidget widget
                : com.quadevia.launcher.widget.CustomAppWidgets.getWidgets(this)) {
            addCustomWidget(page, widget.getWidgetLayout(), widget.getSpanX(), widget.getSpanY(), cell);
        }
        addCustomWidget(page, R.layout.widget_boost_rocket, 1, 1, cell);
        mWorkspace.addView(page);
    }

    private void addCustomWidget(android.widget.GridLayout page, int layout, int spanX, int spanY, int cell) {
        android.view.View view = getLayoutInflater().inflate(layout, page, false);
        android.widget.GridLayout.LayoutParams lp = new android.widget.GridLayout.LayoutParams(
                android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, spanY),
                android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, spanX));
        lp.width = spanX * cell;
        lp.height = spanY * cell;
        page.addView(view, lp);
    }

    // Settings (G7): a setting changed in SettingsActivity restarts the home screen on return.
    public static boolean mNeedRestart = false;

    private void restartIfSettingsChanged() {
        if (mNeedRestart) {
            mNeedRestart = false;
            recreate();
        }
    }
}
