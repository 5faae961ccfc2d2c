/*
 * Keeps the active helpers in a list locked on itself, because the UI thread swaps items and
 * forwards input while the GL thread draws. Swapped-out helpers wait in a second list and are
 * released at the start of the next frame, so their release runs on the GL thread. Each frame
 * works out the seconds since the last frame and clears the surface. It then sets up any new
 * helper with the stored size, and finally passes the delta to every helper and draws them in
 * sorted order.
 */
package com.quadevia.launcher.liveEffect;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.quadevia.launcher.liveEffect.wave.WaveItem;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer of LiveEffectGLSurfaceView: one EffectDrawHelper per item (wave items get the
 * Wave program, the others the particle program). Helpers are set up on the GL thread on their
 * first frame, and replaced ones are released there.
 */
public final class LiveEffectRender implements GLSurfaceView.Renderer {
    private final Context mContext;
    /**
     * Every method that reads or changes either list synchronizes on this object first.
     */
    private final ArrayList<EffectDrawHelper> mEffectDrawHelpers = new ArrayList<>();
    /**
     * Helpers that were replaced or removed but not yet released; onDrawFrame or destroy empties
     * it.
     */
    private final ArrayList<EffectDrawHelper> mReleased = new ArrayList<>();
    private int mWidth;
    private int mHeight;
    /**
     * Wall-clock time of the previous frame in ms; 0 means there is no previous frame, so the next
     * delta is 0.
     */
    private long mLastFrameTime;

    public LiveEffectRender(Context context) {
        mContext = context;
    }

    public void setLiveEffectItems(ArrayList<LiveEffectItem> items) {
        synchronized (mEffectDrawHelpers) {
            // Old helpers are only queued here, because this method runs off the GL thread;
            // onDrawFrame releases them.
            mReleased.addAll(mEffectDrawHelpers);
            mEffectDrawHelpers.clear();
            for (LiveEffectItem item : items) {
                // WaveItem gets type 1 and everything else gets 0; the new helper stays
                // uninitialized until its first frame.
                mEffectDrawHelpers.add(new EffectDrawHelper(mContext, item instanceof WaveItem ? 1 : 0, item));
            }
            // EffectDrawHelper's comparator sets the draw order, and so decides which effect is
            // painted over which.
            Collections.sort(mEffectDrawHelpers, EffectDrawHelper.mEffectComparator);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onSurfaceCreated();
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Stored so that helpers created later can be given this size on their first frame.
        mWidth = width;
        mHeight = height;
        GLES20.glViewport(0, 0, width, height);
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onSurfaceChanged(width, height);
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = System.currentTimeMillis();
        // Seconds since the last frame; frames 16 ms apart give 0.016. The first frame after start
        // or onResume gets 0.
        float deltaTime = mLastFrameTime == 0 ? 0 : (now - mLastFrameTime) / 1000f;
        mLastFrameTime = now;
        // Clears to transparent black every frame, so nothing from the previous frame remains.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        synchronized (mEffectDrawHelpers) {
            // Queued helpers are released before the current set draws.
            for (EffectDrawHelper helper : mReleased) {
                helper.release();
            }
            mReleased.clear();
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                // isInit is false for a new helper, so it gets onSurfaceCreated and then the last
                // stored size before its first draw.
                if (!helper.isInit()) {
                    helper.onSurfaceCreated();
                    helper.onSurfaceChanged(mWidth, mHeight);
                }
                helper.setDeltaTime(deltaTime);
                helper.draw();
            }
        }
    }

    /**
     * Input and lifecycle calls are forwarded to every helper in sorted order while holding the
     * lock, so they wait for any frame being drawn.
     */
    public void handleClick(float x, float y, int[] location) {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.handleClick(x, y, location);
            }
        }
    }

    public void handleTouchEvent(MotionEvent event, int[] location) {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.handleTouchEvent(event, location);
            }
        }
    }

    /**
     * The numbers are passed on unchanged; their meaning is left to each helper.
     */
    public void onPageChange(int screenId, int pageIndex, int visibleCellCount) {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onPageChange(screenId, pageIndex, visibleCellCount);
            }
        }
    }

    public void onPause() {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onPause();
            }
        }
    }

    public void onResume() {
        // The first frame after a pause does not count the paused time.
        mLastFrameTime = 0;
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onResume();
            }
        }
    }

    public void onScreenStateChanged(int state) {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onScreenStateChanged(state);
            }
        }
    }

    public void onWallpaperChange() {
        synchronized (mEffectDrawHelpers) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onWallpaperChange();
            }
        }
    }

    /**
     * Releases every helper at once on the calling thread, unlike setLiveEffectItems, which defers
     * release to the next frame. Afterwards frames draw nothing until new items are set.
     */
    public void destroy() {
        synchronized (mEffectDrawHelpers) {
            mReleased.addAll(mEffectDrawHelpers);
            mEffectDrawHelpers.clear();
            for (EffectDrawHelper helper : mReleased) {
                helper.release();
            }
            mReleased.clear();
        }
    }
}
