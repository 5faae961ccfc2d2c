/*
 * Hosts animated effects on a translucent SurfaceView and renders them from a dedicated background
 * thread. setLiveEffectItems turns items into EffectDrawHelper instances, sorts them and sets the
 * frame interval from the fastest helper; run() then loops, clearing the canvas and letting each
 * helper draw with the measured deltaTime. mCreate tracks the surface's lifetime and mStart gates
 * drawing: the thread parks on mLock while mStart is false, onResume wakes it, and
 * surfaceDestroyed ends the loop. Touch, click, page and lifecycle calls are forwarded to every
 * helper in sorted order.
 */
package com.quadevia.launcher.liveEffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.quadevia.launcher.Insettable;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.liveEffect.bezierclock.BezierClock;
import com.quadevia.launcher.liveEffect.bezierclock.BezierClockItem;
import com.quadevia.launcher.liveEffect.blooba.WaterDropItem;
import com.quadevia.launcher.liveEffect.footprint.FootPrintItem;
import com.quadevia.launcher.liveEffect.gif.GifItem;
import com.quadevia.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import com.quadevia.launcher.liveEffect.rgbLight.BreathLight;
import com.quadevia.launcher.liveEffect.rgbLight.BreathLightItem;
import com.quadevia.launcher.liveEffect.rgbLight.RGBLight;
import com.quadevia.launcher.liveEffect.rgbLight.RGBLightItem;

import java.util.ArrayList;
import java.util.Collections;

public class LiveEffectSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable, Insettable {
    /**
     * Monitor on which the render thread parks while mStart is false; onResume and
     * surfaceDestroyed notify it.
     */
    private final Object mLock = new Object();
    /**
     * Also the lock around every canvas lock/post and around surface size changes, so UI-thread
     * callbacks never interleave with a frame being drawn.
     */
    private final SurfaceHolder mHolder;
    /**
     * Last surface size from surfaceChanged, used to initialise helpers that are added after the
     * surface already exists.
     */
    private int mWidth;
    private int mHeight;

    public LiveEffectSurfaceView(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    private Context mContext;

    public LiveEffectSurfaceView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        mHolder = getHolder();
        mHolder.addCallback(this);
        // setZOrderMediaOverlay(true) places this surface above other media surfaces but still
        // behind the window's views; with TRANSLUCENT format, cleared pixels show whatever lies
        // beneath.
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * True between surfaceCreated and surfaceDestroyed; the render loop runs only while it holds.
     */
    private boolean mCreate;
    /**
     * Drawing gate: while false the render thread waits on mLock instead of drawing.
     */
    private boolean mStart;

    private ArrayList<EffectDrawHelper> mEffectDrawHelpers;
    private OnRequestIconLocationListener mOnRequestIconLocationListener;
    private Thread mThread;
    /**
     * Cleared first by setLiveEffectItems so the render thread skips drawing while helpers are
     * swapped; set back to true only when at least one helper exists.
     */
    private volatile boolean mNeedDraw;
    private WorkspaceSateListener mWorkspaceSateListener;

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Existing helpers get the creation callback before the thread starts; a new thread is
        // started only when none is running, and run() nulls mThread on exit so the next surface
        // gets a fresh one.
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onSurfaceCreated();
            }
        }
        mCreate = true;
        if (mThread == null) {
            mThread = new Thread(this);
            mThread.start();
        }
        mThread.getName();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mWidth = width;
        mHeight = height;
        // Size changes are pushed under mHolder so they never land in the middle of a frame.
        synchronized (mHolder) {
            if (mEffectDrawHelpers != null) {
                for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                    drawHelper.onSurfaceChanged(width, height);
                }
            }
        }
    }

    private long mLastFrameTime;
    private float deltaTime;
    private Canvas mCanvas;
    /**
     * Target milliseconds per frame: 1000 / 40 = 25 ms until setLiveEffectItems derives it from
     * the helpers.
     */
    private int mTimeInFrame = 1000 / 40;

    @Override
    public final void run() {
        while (mCreate) {
            // Parks while paused; the loop re-checks mStart after every wake-up, so a spurious
            // wake-up simply waits again.
            while (!mStart) {
                synchronized (mLock) {
                    try {
                        mLock.notify();
                        mLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                if (mNeedDraw) {
                    synchronized (mHolder) {
                        // mNeedDraw is read again inside the lock because setLiveEffectItems may
                        // have cleared it after the outer check.
                        mCanvas = mNeedDraw ? mHolder.lockCanvas() : null;
                        if (mCanvas != null) {
                            // Clearing to transparent each frame keeps the previous frame's pixels
                            // from staying on the translucent surface.
                            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            try {
                                if (mEffectDrawHelpers != null) {
                                    for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                                        // Helpers added after the surface exists are initialised
                                        // here with the last known size before their first draw.
                                        if (!drawHelper.isInit()) {
                                            drawHelper.onSurfaceCreated();
                                            drawHelper.onSurfaceChanged(mWidth, mHeight);
                                        }
                                        drawHelper.setDeltaTime(deltaTime);
                                        if (drawHelper.isGif()) {
                                            // GIF effects are hidden while the workspace scrolls
                                            // or is not in its normal state; the listener is cast
                                            // to Launcher, so it must be one.
                                            if (mWorkspaceSateListener != null) {
                                                drawHelper.getGifDrawHelper().setVisible(!((Launcher) mWorkspaceSateListener).isScrolling() && ((Launcher) mWorkspaceSateListener).workspaceInNormalState());
                                            }
                                            if (drawHelper.getGifDrawHelper().isVisible()) {
                                                if (drawHelper.getGifDrawHelper().isGifOnIcon()) {
                                                    // The listener interface declares no methods, so the
                                                    // call goes through a Launcher cast, passing the
                                                    // GIF's bottom-center point and whether its location
                                                    // needs changing.
                                                    if (mOnRequestIconLocationListener != null) {
                                                        ((Launcher) mOnRequestIconLocationListener).onRequestIconLocation(drawHelper.getGifDrawHelper().getBottomCenterPoint(), drawHelper.getGifDrawHelper().isNeedChangeLocation());
                                                    }
                                                }
                                            }
                                        }
                                        drawHelper.draw(mCanvas);
                                    }
                                }
                            } catch (Exception e) {
                                // An exception from one helper skips the remaining helpers for
                                // this frame, but the canvas is still posted below so the surface
                                // does not stay locked.
                                e.printStackTrace();
                            }
                            mHolder.unlockCanvasAndPost(mCanvas);
                        }
                    }
                }
                // Frame pacing: with the 25 ms default, a pass that took 10 ms since the last
                // timestamp sleeps 15 ms, frameSpend is re-measured at about 25 ms and deltaTime
                // becomes 0.025 s. The first pass only records a timestamp, so deltaTime stays 0,
                // and after a pause the first deltaTime includes the paused time.
                if (mLastFrameTime != 0) {
                    long frameSpend = System.currentTimeMillis() - mLastFrameTime;
                    if (frameSpend < mTimeInFrame) {
                        try {
                            Thread.sleep(mTimeInFrame - frameSpend);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        frameSpend = System.currentTimeMillis() - mLastFrameTime;
                    }
                    deltaTime = (float) frameSpend / 1000;
                }
                mLastFrameTime = System.currentTimeMillis();
            } catch (Exception e) {
                // Exceptions from sleeping or posting are printed and the loop carries on with the
                // next frame.
                e.printStackTrace();
            }
        }
        mThread.getName();
        // Cleared so that the next surfaceCreated starts a new thread.
        mThread = null;
    }

    /**
     * Screen position of this view handed to helpers; it is refreshed only in handleClick, so it
     * holds zeros until the first click.
     */
    private int[] mLocationOnScreen = new int[2];

    /**
     * A null item clears all effects and hides the view.
     */
    public final void setLiveEffectItem(LiveEffectItem item) {
        ArrayList<LiveEffectItem> liveEffectItems = null;
        if (item != null) {
            liveEffectItems = new ArrayList<>();
            liveEffectItems.add(item);
        }
        setLiveEffectItems(liveEffectItems);
    }

    public final void setLiveEffectItems(ArrayList<LiveEffectItem> liveEffectItems) {
        // Stops the render thread drawing before the helpers are released and replaced.
        mNeedDraw = false;
        if (mCreate) {
            // Posts one fully transparent frame so the old effect does not stay on screen; a null
            // canvas or other failure here is caught and only printed.
            synchronized (mHolder) {
                try {
                    mCanvas = mHolder.lockCanvas();
                    mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    mHolder.unlockCanvasAndPost(mCanvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            onPause();
        }
        releaseResources();
        mEffectDrawHelpers = new ArrayList<>();
        if (liveEffectItems != null) {
            for (LiveEffectItem liveEffectItem : liveEffectItems) {
                EffectDrawHelper drawHelper = null;
                // Group items are replaced by the item chosen in the preferences
                if (liveEffectItem instanceof AnimalsItem) {
                    liveEffectItem = LiveEffectItemHelper.getItemByName(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_animals_live_effect_name", "firefly"),
                            LiveEffectItemHelper.getsAnimalsItems());
                } else if (liveEffectItem instanceof NeonLightItem) {
                    liveEffectItem = LiveEffectItemHelper.getItemByName(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_neon_light_live_effect_name", "lamb1"),
                            LiveEffectItemHelper.getNeonLightItems());
                } else if (liveEffectItem instanceof FootItem) {
                    liveEffectItem = LiveEffectItemHelper.getItemByName(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_footprint_live_effect_name", "footprint_default"),
                            LiveEffectItemHelper.getFootPrintItems());
                }
                // Each concrete item class maps to its own integer for EffectDrawHelper; items
                // matching none of these, including a group whose lookup yielded none of them, are
                // skipped.
                if (liveEffectItem instanceof RGBLightItem) {
                    drawHelper = new EffectDrawHelper(mContext, 2, liveEffectItem);
                } else if (liveEffectItem instanceof BreathLightItem) {
                    drawHelper = new EffectDrawHelper(mContext, 3, liveEffectItem);
                } else if (liveEffectItem instanceof WaterDropItem) {
                    drawHelper = new EffectDrawHelper(mContext, 4, liveEffectItem);
                } else if (liveEffectItem instanceof BezierClockItem) {
                    drawHelper = new EffectDrawHelper(mContext, 5, liveEffectItem);
                } else if (liveEffectItem instanceof FootPrintItem) {
                    drawHelper = new EffectDrawHelper(mContext, 6, liveEffectItem);
                } else if (liveEffectItem instanceof NewtonCradleItem) {
                    drawHelper = new EffectDrawHelper(mContext, 7, liveEffectItem);
                } else if (liveEffectItem instanceof GifItem) {
                    drawHelper = new EffectDrawHelper(mContext, 8, liveEffectItem);
                }
                if (drawHelper != null) {
                    mEffectDrawHelpers.add(drawHelper);
                }
            }
        }
        // The comparator's order is both the drawing order and the order in which every forwarded
        // callback reaches the helpers.
        Collections.sort(mEffectDrawHelpers, EffectDrawHelper.mEffectComparator);

        // The fastest helper sets the pace: a maximum frame of 60 gives (int) (1000f / 60) = 16 ms
        // per frame; if every helper reports 0, the previous interval is kept.
        int maxFrame = 0;
        for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
            if (drawHelper.getFrame() > maxFrame) {
                maxFrame = drawHelper.getFrame();
            }
        }
        if (maxFrame > 0) {
            mTimeInFrame = (int) (1000f / (maxFrame));
        }
        // An empty list hides the view and leaves the thread paused; otherwise the view is shown
        // and onResume wakes the thread.
        mNeedDraw = mEffectDrawHelpers.size() > 0;
        if (mNeedDraw) {
            setVisibility(VISIBLE);
            onResume();
        } else {
            setVisibility(GONE);
        }
    }

    public final void setWorkspaceSateListener(WorkspaceSateListener workspaceSateListener) {
        mWorkspaceSateListener = workspaceSateListener;
    }

    public interface OnRequestIconLocationListener {

    }

    public final void setOnRequestIconLocationListener(OnRequestIconLocationListener onRequestIconLocationListener) {
        mOnRequestIconLocationListener = onRequestIconLocationListener;
    }

    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onScreenStateChanged(screenState);
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

        // Clearing mCreate alone would leave a parked thread waiting, so mStart is set and mLock
        // notified to let it wake, see mCreate false and exit.
        mCreate = false;
        if (!mStart) {
            synchronized (mLock) {
                mStart = true;
                mLock.notifyAll();
            }
        }
        // Taking and releasing mHolder waits until any frame in progress has been posted before
        // the surface goes away.
        synchronized (mHolder) {
        }
    }

    public final void handleTouchEvent(MotionEvent motionEvent) {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.handleTouchEvent(motionEvent, mLocationOnScreen);
            }
        }
    }

    public final void onResume() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onResume();
            }
        }
        // Helpers get onResume either way, but the thread is woken only when there is something to
        // draw.
        if (!mStart) {
            if (mNeedDraw) {
                synchronized (mLock) {
                    mStart = true;
                    mLock.notifyAll();
                }
            }
        }
    }

    public final void onPause() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onPause();
            }
        }
        // The render thread notices this at its next loop pass, so one more frame may still be
        // drawn.
        synchronized (mLock) {
            mStart = false;
        }
    }

    public final void onPageChange(int screenCount, int currentIndex, int pageScrollX) {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onPageChange(screenCount, currentIndex, pageScrollX);
            }
        }
    }

    public final void onStart() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onStart();
            }
        }
    }

    public final void onStop() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.onStop();
            }
        }
    }

    public final void handleClick(float x, float y) {
        if (mEffectDrawHelpers != null) {
            // Refreshes this view's screen position so helpers receive it alongside the click
            // point.
            getLocationOnScreen(mLocationOnScreen);
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.handleClick(x, y, mLocationOnScreen);
            }
        }
    }

    /**
     * After this, every forwarding method sees a null list and does nothing until
     * setLiveEffectItems builds a new one.
     */
    public final void releaseResources() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                drawHelper.release();
            }
            mEffectDrawHelpers.clear();
            mEffectDrawHelpers = null;
        }
    }

    /**
     * Drops the context and listener references after releasing helpers; the render thread's
     * lifetime stays tied to the surface callbacks.
     */
    public final void destroy() {
        releaseResources();
        mContext = null;
        mOnRequestIconLocationListener = null;
        mWorkspaceSateListener = null;
    }

    /**
     * Returns the first helper in sorted order that has a clock, or null; getBreathLight and
     * getRGBLight below search the same way.
     */
    public final BezierClock getBezierClock() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                BezierClock bezierClock = drawHelper.getBezierClock();
                if (bezierClock != null) {
                    return bezierClock;
                }
            }
        }
        return null;
    }

    public final BreathLight getBreathLight() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                BreathLight breathLight = drawHelper.getBreathLight();
                if (breathLight != null) {
                    return breathLight;
                }
            }
        }
        return null;
    }

    public final RGBLight getRGBLight() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper drawHelper : mEffectDrawHelpers) {
                RGBLight rgbLight = drawHelper.getRgbLight();
                if (rgbLight != null) {
                    return rgbLight;
                }
            }
        }
        return null;
    }

    @Override
    public final void setInsets(Rect insets) {

    }
}
