package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.fingerslideanim.FingerSlideAnimView;
import com.quadevia.launcher.fingerslideanim.MagicFingerApplyTask;
import com.quadevia.launcher.fingerslideanim.MagicFingerItemHelper;
import com.quadevia.launcher.fingerslideanim.MagicFingerView;
import com.quadevia.launcher.setting.data.SettingData;
import com.quadevia.launcher.testing.WeightWatcher;
import com.example.application.usetime.receiver.StartReceiver;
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
        setupMagicFinger();
        setupExtrasAndReceivers();
        bindCustomWidgets();
        showWelcomeGuide();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mStartReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartIfSettingsChanged();
        resumeWelcomeGuide();
        mFingerAnimView.upDateRandomAnimEnable();
        updateWeightWatcher();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mFingerAnimView.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    // Magic finger: the trail overlay follows touches and pages; the home-screen icon opens the trail picker.
    private FingerSlideAnimView mFingerAnimView;
    private MagicFingerView mMagicFingerView;

    private void setupMagicFinger() {
        mFingerAnimView = findViewById(R.id.finger_slide_anim_view);
        mMagicFingerView = findViewById(R.id.magic_finger_view);
        mWorkspace.addScrollListener(mFingerAnimView);
        mWorkspace.getMagicFingerView().setOnClickListener(v -> mMagicFingerView.setVisibility(View.VISIBLE));
        String name = SettingData.getPrefMagicFingerPositionName(this);
        mFingerAnimView.post(new MagicFingerApplyTask(mFingerAnimView, name, MagicFingerItemHelper.getMagicFingerItemByName(name)));
    }

    public FingerSlideAnimView getFingerAnimView() {
        return mFingerAnimView;
    }

    // Test callbacks, the memory overlay and the unlock counter (debug tools and receivers).
    private LauncherCallbacks mLauncherCallbacks;
    private WeightWatcher mWeightWatcher;
    private final StartReceiver mStartReceiver = new StartReceiver();

    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    private void setupExtrasAndReceivers() {
        if (mLauncherCallbacks != null) mLauncherCallbacks.populateCustomContentContainer();
        registerReceiver(mStartReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    /** Shows the memory overlay once ToggleWeightWatcher has set "debug.show_mem" on. */
    private void updateWeightWatcher() {
        boolean show = getSharedPreferences("launcher.pref.launcher.prefs", 0).getBoolean("debug.show_mem", false);
        if (show && mWeightWatcher == null) {
            mWeightWatcher = new WeightWatcher(this, null);
            mDragLayer.addView(mWeightWatcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        if (mWeightWatcher != null) mWeightWatcher.setVisibility(show ? View.VISIBLE : View.GONE);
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
