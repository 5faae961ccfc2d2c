package com.quadevia.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.liveEffect.LiveEffectGLSurfaceView;
import com.quadevia.launcher.liveEffect.LiveEffectItemHelper;
import com.quadevia.launcher.liveEffect.LiveEffectSurfaceView;
import com.quadevia.launcher.liveEffect.WorkspaceSateListener;

import newer.galaxy.note.launcher.R;

/** The home screen: a DragLayer root holding the workspace and the views that draw over it. */
public class Launcher extends AppCompatActivity implements WorkspaceSateListener,
        LiveEffectSurfaceView.OnRequestIconLocationListener {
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
        setupLiveEffect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onLiveEffectResume();
    }

    @Override
    protected void onPause() {
        onLiveEffectPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onLiveEffectDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleLiveEffectTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    // G3 live effects: the saved effect plays in the two views over the workspace, which get its state, pages, icons and touches.
    public static final String PREF_LIVE_EFFECT_NAME = "pref_live_effect_name";
    public LiveEffectSurfaceView mLiveEffectSurfaceView;
    public LiveEffectGLSurfaceView mLiveEffectGLSurfaceView;
    private float mLiveEffectDownX, mLiveEffectDownY;
    /** A newly saved effect, or new settings of a photo effect, play at once. */
    private final SharedPreferences.OnSharedPreferenceChangeListener mLiveEffectPrefListener = (prefs, key) -> {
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
        mWorkspace.getViewTreeObserver().addOnScrollChangedListener(this::onLiveEffectPageChange);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(mLiveEffectPrefListener);
        applyLiveEffect();
    }

    /** Plays the effect saved under PREF_LIVE_EFFECT_NAME ("none" when nothing is saved). */
    public void applyLiveEffect() {
        String name = PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_LIVE_EFFECT_NAME, "none");
        mLiveEffectSurfaceView.setLiveEffectItem(LiveEffectItemHelper.getItemByName(name));
        mLiveEffectGLSurfaceView.setLiveEffectItem(LiveEffectItemHelper.getItemByName(name));
        onLiveEffectPageChange();
    }

    /** Tells both effects the page count, the current page and the pages' scroll. */
    private void onLiveEffectPageChange() {
        int count = mWorkspace.getChildCount();
        mLiveEffectSurfaceView.onPageChange(count, mWorkspace.getCurrentPage(), mWorkspace.getScrollX());
        mLiveEffectGLSurfaceView.onPageChange(count, mWorkspace.getCurrentPage(), mWorkspace.getScrollX());
    }

    /** True while the pages move: a drag or a snap that has not settled on a page. */
    public boolean isScrolling() {
        return !mWorkspace.mScroller.isFinished()
                || mWorkspace.getScrollX() != mWorkspace.getCurrentPage() * mWorkspace.getViewportWidth();
    }

    public boolean workspaceInNormalState() {
        return mWorkspace.isShown();
    }

    /**
     * Sets point to the bottom centre of an icon on the current page, in the effect view's
     * coordinates; a new icon is picked when asked or when none is set, and (-1, -1) when the page
     * has none.
     */
    public void onRequestIconLocation(Point point, boolean needChangeLocation) {
        if (!needChangeLocation && point.x >= 0) {
            return;
        }
        View page = mWorkspace.getPageAt(mWorkspace.getCurrentPage());
        if (!(page instanceof ViewGroup) || ((ViewGroup) page).getChildCount() == 0) {
            point.set(-1, -1);
            return;
        }
        ViewGroup icons = (ViewGroup) page;
        View icon = icons.getChildAt((int) (Math.random() * icons.getChildCount()));
        int[] iconLocation = new int[2];
        int[] viewLocation = new int[2];
        icon.getLocationOnScreen(iconLocation);
        mLiveEffectSurfaceView.getLocationOnScreen(viewLocation);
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
        mLiveEffectSurfaceView.destroy();
        mLiveEffectGLSurfaceView.destroy();
    }

    /** Every touch goes to both effects; a tap (no move past the touch slop) is also a click. */
    private void handleLiveEffectTouch(MotionEvent ev) {
        mLiveEffectSurfaceView.handleTouchEvent(ev);
        mLiveEffectGLSurfaceView.handleTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLiveEffectDownX = ev.getRawX();
            mLiveEffectDownY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(ev.getRawX() - mLiveEffectDownX, ev.getRawY() - mLiveEffectDownY)
                < ViewConfiguration.get(this).getScaledTouchSlop()) {
            mLiveEffectSurfaceView.handleClick(ev.getRawX(), ev.getRawY());
            mLiveEffectGLSurfaceView.handleClick(ev.getRawX(), ev.getRawY());
        }
    }
}
