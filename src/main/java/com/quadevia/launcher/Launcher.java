package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.wallpaperrecommendation.WallpaperRecommendationView;
import com.quadevia.launcher.welcomeguide.AssistantChooseView;
import com.quadevia.launcher.welcomeguide.CommonAppRankView;
import com.quadevia.launcher.welcomeguide.ThemeChooseView;

import java.util.ArrayList;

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
        showWelcomeGuide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartIfSettingsChanged();
        resumeWelcomeGuide();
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

    // Welcome guide: on a first start, pages over the hidden DragLayer: theme, assistant, wallpaper, common apps.
    /** Wallpapers the theme page chose; they are set once the theme page has closed. */
    public final ArrayList<Runnable> delayApplyWallpaperRunnables = new ArrayList<>();
    private CommonAppRankView mCommonAppRankView;

    /** The last page (common apps) writes pref_first_recommend_wallpaper false when it closes. */
    private void showWelcomeGuide() {
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_first_recommend_wallpaper", true)) return;
        ThemeChooseView themePage = addGuidePage(R.layout.guide_theme_choose);
        themePage.setLauncher(this);
        themePage.setBrother(mDragLayer);
        themePage.mOnCompleteListener = apply -> {
            applyDelayedWallpapers();
            AssistantChooseView assistantPage = addGuidePage(R.layout.guide_assistant_choose);
            assistantPage.setLauncher(this);
            assistantPage.setBrother(mDragLayer);
            assistantPage.mOnCompleteListener = item -> {
                WallpaperRecommendationView wallpaperPage = addGuidePage(R.layout.guide_wallpaper_recommendation);
                wallpaperPage.setBrother(mDragLayer);
                wallpaperPage.mOnCompleteListener = complete -> {
                    mCommonAppRankView = addGuidePage(R.layout.guide_common_app_rank);
                    mCommonAppRankView.setLauncher(this);
                    mCommonAppRankView.setBrother(mDragLayer);
                };
            };
        };
    }

    /** A guide page goes beside the DragLayer, which setBrother hides while the page shows. */
    @SuppressWarnings("unchecked")
    private <T extends View> T addGuidePage(int layout) {
        ViewGroup root = (ViewGroup) mDragLayer.getParent();
        View page = getLayoutInflater().inflate(layout, root, false);
        root.addView(page);
        return (T) page;
    }

    private void applyDelayedWallpapers() {
        ArrayList<Runnable> runnables;
        synchronized (delayApplyWallpaperRunnables) {
            runnables = new ArrayList<>(delayApplyWallpaperRunnables);
            delayApplyWallpaperRunnables.clear();
        }
        for (Runnable r : runnables) AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
    }

    /** Back from the usage-access settings, the common apps page checks the access again. */
    private void resumeWelcomeGuide() {
        if (mCommonAppRankView != null && mCommonAppRankView.getParent() != null) mCommonAppRankView.onResume();
    }
}
