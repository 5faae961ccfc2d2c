/*
 * Home-screen activity that inflates the launcher layout and wires several features around the
 * DragLayer and Workspace found there. onCreate sets them up in a fixed order: page transition,
 * magic-finger trail, callbacks and unlock receiver, custom-widget page, first-run guide, then
 * live effects. onResume repeats the parts that may change while away: restart check, guide
 * resume, trail reload, memory overlay and effect resume. onPause and onDestroy undo the effects
 * and the receiver. Every touch reaches the trail view and both effect views through
 * dispatchTouchEvent before normal dispatch. The effect views call back here for workspace state
 * and icon positions through the two implemented interfaces.
 */
package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.effect.InAndOutEffect;
import com.quadevia.launcher.fingerslideanim.FingerSlideAnimView;
import com.quadevia.launcher.fingerslideanim.MagicFingerApplyTask;
import com.quadevia.launcher.fingerslideanim.MagicFingerItemHelper;
import com.quadevia.launcher.fingerslideanim.MagicFingerView;
import com.quadevia.launcher.setting.data.SettingData;
import com.quadevia.launcher.testing.WeightWatcher;
import com.example.application.usetime.receiver.StartReceiver;
import com.quadevia.launcher.liveEffect.LiveEffectGLSurfaceView;
import com.quadevia.launcher.liveEffect.LiveEffectItemHelper;
import com.quadevia.launcher.liveEffect.LiveEffectSurfaceView;
import com.quadevia.launcher.liveEffect.WorkspaceSateListener;
import com.quadevia.launcher.wallpaperrecommendation.WallpaperRecommendationView;
import com.quadevia.launcher.welcomeguide.AssistantChooseView;
import com.quadevia.launcher.welcomeguide.CommonAppRankView;
import com.quadevia.launcher.welcomeguide.ThemeChooseView;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

/** The home screen: a DragLayer root holding the workspace and the views that draw over it. */
public class Launcher extends AppCompatActivity implements WorkspaceSateListener,
        LiveEffectSurfaceView.OnRequestIconLocationListener {
    /**
     * Found in onCreate, and null before that. Most methods here assume it is set.
     */
    public DragLayer mDragLayer;
    public Workspace mWorkspace;

    public static Launcher getLauncher(Context context) {
        // Handles the activity itself and a ContextWrapper directly around it. Any other context
        // throws ClassCastException, and a wrapper inside another wrapper is not unwrapped
        // further.
        if (context instanceof Launcher) return (Launcher) context;
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        // Both views are looked up first because every setup call below uses them.
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        setupPageEffect();
        setupMagicFinger();
        setupExtrasAndReceivers();
        bindCustomWidgets();
        showWelcomeGuide();
        // Live effects come last, so the first page update they get already counts the widget page
        // added by bindCustomWidgets.
        setupLiveEffect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending restart from settings is handled before the other resume steps.
        restartIfSettingsChanged();
        resumeWelcomeGuide();
        mFingerAnimView.upDateRandomAnimEnable();
        applySavedMagicFinger();
        updateWeightWatcher();
        onLiveEffectResume();
    }

    @Override
    protected void onPause() {
        // Effects pause before the activity does, and resume only in onResume.
        onLiveEffectPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onLiveEffectDestroy();
        // Pairs with the registration in setupExtrasAndReceivers. Unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        unregisterReceiver(mStartReceiver);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The trail and the effects see every event, including ones a child later consumes. The
        // return value comes only from normal dispatch.
        mFingerAnimView.handleTouchEvent(ev);
        handleLiveEffectTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    /** The page transition saved in the desktop settings: "None", or an InAndOutEffect type. */
    private void setupPageEffect() {
        // Stored as a string, either "None" or a decimal effect type. Any other text makes
        // Integer.parseInt throw NumberFormatException here.
        String transition = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_transition_effect", "None");
        mWorkspace.setPageEffect("None".equals(transition) ? null : new InAndOutEffect(Integer.parseInt(transition)));
    }

    // Magic finger: the trail overlay follows touches and pages; the home-screen icon opens the trail picker.
    private FingerSlideAnimView mFingerAnimView;
    private MagicFingerView mMagicFingerView;

    private void setupMagicFinger() {
        mFingerAnimView = findViewById(R.id.finger_slide_anim_view);
        mMagicFingerView = findViewById(R.id.magic_finger_view);
        mWorkspace.addScrollListener(mFingerAnimView);
        mWorkspace.getMagicFingerView().setOnClickListener(v -> mMagicFingerView.setVisibility(View.VISIBLE));
        applySavedMagicFinger();
    }

    /** Applies the saved trail; on resume this follows upDateRandomAnimEnable, which loads the love trail. */
    private void applySavedMagicFinger() {
        String name = SettingData.getPrefMagicFingerPositionName(this);
        // Posted to the view, so the trail is applied on the UI thread once the view can run its
        // queue, not during this call.
        mFingerAnimView.post(new MagicFingerApplyTask(mFingerAnimView, name, MagicFingerItemHelper.getMagicFingerItemByName(name)));
    }

    public FingerSlideAnimView getFingerAnimView() {
        return mFingerAnimView;
    }

    // Test callbacks, the memory overlay and the unlock counter (debug tools and receivers).
    private LauncherCallbacks mLauncherCallbacks;
    private WeightWatcher mWeightWatcher;
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy.
     */
    private final StartReceiver mStartReceiver = new StartReceiver();

    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        // Has an effect on the custom-content container only if set before onCreate reaches
        // setupExtrasAndReceivers.
        mLauncherCallbacks = callbacks;
    }

    private void setupExtrasAndReceivers() {
        if (mLauncherCallbacks != null) mLauncherCallbacks.populateCustomContentContainer();
        // ACTION_USER_PRESENT is sent after the device is unlocked. The receiver lives as long as
        // this activity.
        registerReceiver(mStartReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    /** Shows the memory overlay once ToggleWeightWatcher has set "debug.show_mem" on. */
    private void updateWeightWatcher() {
        // Read on every resume, so turning the flag off hides the overlay at the next resume
        // without removing it.
        boolean show = getSharedPreferences("launcher.pref.launcher.prefs", Context.MODE_PRIVATE).getBoolean("debug.show_mem", false);
        // Created and added once. Later resumes only switch its visibility.
        if (show && mWeightWatcher == null) {
            mWeightWatcher = new WeightWatcher(this, null);
            // Sized to its content and placed at the bottom start corner of the DragLayer.
            mDragLayer.addView(mWeightWatcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        if (mWeightWatcher != null) mWeightWatcher.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Boost widgets: a workspace page holding the custom widgets, and the rocket boost, in cells.
    public static final int CUSTOM_WIDGET_COLUMNS = 4;

    private void bindCustomWidgets() {
        // The cell side is a quarter of the screen width and is used for both width and height.
        // Example: 1080 px wide gives 270 px cells, so a 2x1 widget is 540x270 px.
        int cell = getResources().getDisplayMetrics().widthPixels / CUSTOM_WIDGET_COLUMNS;
        GridLayout page = new GridLayout(this);
        page.setColumnCount(CUSTOM_WIDGET_COLUMNS);
        for (com.quadevia.launcher.widget.CustomAppWidget widget
                : com.quadevia.launcher.widget.CustomAppWidgets.getWidgets(this)) {
            addCustomWidget(page, widget.getWidgetLayout(), widget.getSpanX(), widget.getSpanY(), cell);
        }
        // The rocket boost always takes one cell after all the other widgets.
        addCustomWidget(page, R.layout.widget_boost_rocket, 1, 1, cell);
        // The whole grid is appended to the workspace as one more page, after the pages already
        // there.
        mWorkspace.addView(page);
    }

    private void addCustomWidget(GridLayout page, int layout, int spanX, int spanY, int cell) {
        // Inflated with page as parent, so its layout attributes resolve, but not attached.
        // addView attaches it with the params built below.
        View view = getLayoutInflater().inflate(layout, page, false);
        // Row spec first, spanning spanY, then column spec spanning spanX. UNDEFINED lets
        // GridLayout place each widget in the next free cells of the four columns.
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, spanY),
                GridLayout.spec(GridLayout.UNDEFINED, spanX));
        // Explicit pixel size: span times cell side on each axis.
        lp.width = spanX * cell;
        lp.height = spanY * cell;
        page.addView(view, lp);
    }

    // Settings: a setting changed in SettingsActivity restarts the home screen on return.
    public static boolean mNeedRestart = false;

    private void restartIfSettingsChanged() {
        // Cleared before recreate, because the static flag outlives this instance and would
        // otherwise restart the new one too.
        if (mNeedRestart) {
            mNeedRestart = false;
            recreate();
        }
    }

    // Welcome guide: on a first start, pages over the hidden DragLayer: theme, assistant, wallpaper, common apps.
    /** Wallpapers the theme page chose; they are set once the theme page has closed. */
    public final ArrayList<Runnable> delayApplyWallpaperRunnables = new ArrayList<>();
    /**
     * Set only when the last guide page is added. resumeWelcomeGuide checks that it is still
     * attached.
     */
    private CommonAppRankView mCommonAppRankView;

    /** The last page (common apps) writes pref_first_recommend_wallpaper false when it closes. */
    private void showWelcomeGuide() {
        // Default true, so the guide runs until the flag is stored false, and nothing is added
        // after that.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_first_recommend_wallpaper", true)) return;
        // Each later page is created only inside the previous page's completion listener, so just
        // one guide page is added at a time.
        ThemeChooseView themePage = addGuidePage(R.layout.guide_theme_choose);
        themePage.setLauncher(this);
        themePage.setBrother(mDragLayer);
        themePage.mOnCompleteListener = apply -> {
            // The jobs queued by the theme page run on background threads before the next page is
            // added.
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
        // Inflating against root without attaching gives the page root's layout params. addView
        // then attaches it once, after the existing children, so it draws over them.
        View page = getLayoutInflater().inflate(layout, root, false);
        root.addView(page);
        // Unchecked cast: the caller's type must match the layout's root view, or a
        // ClassCastException follows at the assignment.
        return (T) page;
    }

    private void applyDelayedWallpapers() {
        ArrayList<Runnable> runnables;
        // Copy and clear under the list's lock, then submit outside it. Jobs added meanwhile wait
        // for a later call, and the lock is not held while executing.
        synchronized (delayApplyWallpaperRunnables) {
            runnables = new ArrayList<>(delayApplyWallpaperRunnables);
            delayApplyWallpaperRunnables.clear();
        }
        // Each job runs on AsyncTask's shared thread pool, with no fixed order among them.
        for (Runnable r : runnables) AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
    }

    /** Back from the usage-access settings, the common apps page checks the access again. */
    private void resumeWelcomeGuide() {
        // A page already taken off its parent has no parent and is not resumed.
        if (mCommonAppRankView != null && mCommonAppRankView.getParent() != null) mCommonAppRankView.onResume();
    }

    // Live effects: the saved effect plays in the two views over the workspace, which get its state, pages, icons and touches.
    public static final String PREF_LIVE_EFFECT_NAME = "pref_live_effect_name";
    public LiveEffectSurfaceView mLiveEffectSurfaceView;
    public LiveEffectGLSurfaceView mLiveEffectGLSurfaceView;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, kept to tell a tap from a drag.
     */
    private float mLiveEffectDownX, mLiveEffectDownY;
    /** A newly saved effect, or new settings of a photo effect, play at once. */
    private final SharedPreferences.OnSharedPreferenceChangeListener mLiveEffectPrefListener = (prefs, key) -> {
        // A null key, which the platform passes when the preferences are cleared, is ignored. The
        // contains test also catches other keys holding "live_effect_name", and every key starting
        // with "pref_picture_effect_".
        if (key != null && (key.equals(PREF_LIVE_EFFECT_NAME) || key.contains("live_effect_name")
                || key.startsWith("pref_picture_effect_"))) {
            applyLiveEffect();
        }
    };

    private void setupLiveEffect() {
        mLiveEffectSurfaceView = findViewById(R.id.live_effect_surface_view);
        mLiveEffectGLSurfaceView = findViewById(R.id.live_effect_gl_surface_view);
        mLiveEffectSurfaceView.setWorkspaceSateListener(this);
        mLiveEffectSurfaceView.setOnRequestIconLocationListener(this);
        // A scroll anywhere in the workspace's view tree calls onLiveEffectPageChange, so both
        // effects follow pages while they are dragged.
        mWorkspace.getViewTreeObserver().addOnScrollChangedListener(this::onLiveEffectPageChange);
        // The listener is kept in a field because SharedPreferences holds its listeners weakly, so
        // a lambda passed inline could be collected.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(mLiveEffectPrefListener);
        // Plays the saved effect at once, without waiting for a preference change.
        applyLiveEffect();
    }

    /** Plays the effect saved under PREF_LIVE_EFFECT_NAME ("none" when nothing is saved). */
    public void applyLiveEffect() {
        String name = PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_LIVE_EFFECT_NAME, "none");
        mLiveEffectSurfaceView.setLiveEffectItem(LiveEffectItemHelper.getItemByName(name));
        mLiveEffectGLSurfaceView.setLiveEffectItem(LiveEffectItemHelper.getItemByName(name));
        // Page state is sent again so the newly set effects start from the current pages and
        // scroll.
        onLiveEffectPageChange();
    }

    /** Tells both effects the page count, the current page and the pages' scroll. */
    private void onLiveEffectPageChange() {
        int count = mWorkspace.getChildCount();
        // Example: 3 pages with page 1 current and settled in a 1080 px viewport give (3, 1,
        // 1080).
        mLiveEffectSurfaceView.onPageChange(count, mWorkspace.getCurrentPage(), mWorkspace.getScrollX());
        mLiveEffectGLSurfaceView.onPageChange(count, mWorkspace.getCurrentPage(), mWorkspace.getScrollX());
    }

    /** True while the pages move: a drag or a snap that has not settled on a page. */
    public boolean isScrolling() {
        // Settled means the scroller has finished and scrollX equals the current page times the
        // viewport width. Example: page 2 in a 1080 px viewport settles at 2160, so a scrollX of
        // 2000 still counts as scrolling.
        return !mWorkspace.mScroller.isFinished()
                || mWorkspace.getScrollX() != mWorkspace.getCurrentPage() * mWorkspace.getViewportWidth();
    }

    public boolean workspaceInNormalState() {
        // isShown is true only while the workspace is attached and it and all its ancestors are
        // visible, so hiding any ancestor makes this false.
        return mWorkspace.isShown();
    }

    /**
     * Sets point to the bottom centre of an icon on the current page, in the effect view's
     * coordinates; a new icon is picked when asked or when none is set, and (-1, -1) when the page
     * has none.
     */
    public void onRequestIconLocation(Point point, boolean needChangeLocation) {
        // An existing point is kept unless a change is asked for. A negative x, as in the (-1, -1)
        // fallback, always leads to a new pick.
        if (!needChangeLocation && point.x >= 0) {
            return;
        }
        View page = mWorkspace.getPageAt(mWorkspace.getCurrentPage());
        // A page that is not a ViewGroup, or that has no children, has no icon to point at.
        if (!(page instanceof ViewGroup) || ((ViewGroup) page).getChildCount() == 0) {
            point.set(-1, -1);
            return;
        }
        ViewGroup icons = (ViewGroup) page;
        // Math.random() is in [0, 1), so the index runs from 0 to count - 1. Example: 5 children
        // and 0.73 give index 3.
        View icon = icons.getChildAt((int) (Math.random() * icons.getChildCount()));
        int[] iconLocation = new int[2];
        int[] viewLocation = new int[2];
        icon.getLocationOnScreen(iconLocation);
        mLiveEffectSurfaceView.getLocationOnScreen(viewLocation);
        // Both screen positions are subtracted to get coordinates relative to the surface effect
        // view, and these are used for both views. Half the width and the full height give the
        // bottom centre. Example: an icon at (300, 900) sized 120x140 with the view at (0, 60)
        // gives (360, 980).
        point.set(iconLocation[0] - viewLocation[0] + icon.getWidth() / 2, iconLocation[1] - viewLocation[1] + icon.getHeight());
    }

    private void onLiveEffectResume() {
        mLiveEffectSurfaceView.onResume();
        mLiveEffectGLSurfaceView.onResume();
    }

    private void onLiveEffectPause() {
        mLiveEffectSurfaceView.onPause();
        mLiveEffectGLSurfaceView.onPause();
    }

    private void onLiveEffectDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(mLiveEffectPrefListener);
        // The listener is removed first, so no preference change can reach applyLiveEffect while
        // the views are being destroyed.
        mLiveEffectSurfaceView.destroy();
        mLiveEffectGLSurfaceView.destroy();
    }

    /** Every touch goes to both effects; a tap (no move past the touch slop) is also a click. */
    private void handleLiveEffectTouch(MotionEvent ev) {
        // Both effects get every event, whatever the click test below decides.
        mLiveEffectSurfaceView.handleTouchEvent(ev);
        mLiveEffectGLSurfaceView.handleTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are stored so that the up event is compared in the same
            // space.
            mLiveEffectDownX = ev.getRawX();
            mLiveEffectDownY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(ev.getRawX() - mLiveEffectDownX, ev.getRawY() - mLiveEffectDownY)
                < ViewConfiguration.get(this).getScaledTouchSlop()) {
            // A tap is an up event within the touch slop of the down, measured as straight-line
            // distance. Example: slop 24 px, down at (100, 100) and up at (110, 115) give about 18
            // px, so both views get a click at (110, 115).
            mLiveEffectSurfaceView.handleClick(ev.getRawX(), ev.getRawY());
            mLiveEffectGLSurfaceView.handleClick(ev.getRawX(), ev.getRawY());
        }
    }
}
