/*
 * Steps through the frames using the item's per-frame durations in ms, carrying leftover time so
 * playback follows real time. The target rectangle is either the whole surface or an icon-sized
 * square standing on the shared point. Each wrap back to frame 0 raises a flag that
 * isNeedChangeLocation hands out once and then clears. Nothing is drawn while hidden, before
 * frames load or after release.
 */
package com.quadevia.launcher.liveEffect.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

/**
 * Plays a GifItem's frames. A full-screen gif fills the surface; an icon gif stands on the point
 * that the Launcher fills in (the bottom centre of an icon) and asks for a new icon after each loop.
 */
public final class GifDrawHelper extends Program {
    private final Context mContext;
    /**
     * Returned by reference, so the caller writes into this same Point; a negative x means no
     * location yet, and icon mode then draws nothing.
     */
    private final Point mBottomCenterPoint = new Point(-1, -1);
    private final RectF mRect = new RectF();
    private GifItem mItem;
    private Bitmap[] mFrames;
    /**
     * The index of the frame on screen; mFrameTime holds the ms already spent on it.
     */
    private int mFrameIndex;
    private float mFrameTime;
    private boolean mVisible = true;
    /**
     * Starts true so that the first query asks for a location.
     */
    private boolean mNeedChangeLocation = true;
    private int mWidth;
    private int mHeight;

    public GifDrawHelper(Context context) {
        mContext = context;
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = (GifItem) item;
    }

    @Override
    public void onSurfaceCreated() {
        int[] frames = mItem.getFrames();
        mFrames = new Bitmap[frames.length];
        for (int i = 0; i < frames.length; i++) {
            mFrames[i] = BitmapFactory.decodeResource(mContext.getResources(), frames[i]);
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isGifOnIcon() {
        return mItem.isOnIcon();
    }

    /** Filled in by the Launcher in surface coordinates; (-1, -1) while no icon is known. */
    public Point getBottomCenterPoint() {
        return mBottomCenterPoint;
    }

    /** True until the Launcher has answered, and again after each full loop. */
    public boolean isNeedChangeLocation() {
        // Read-and-clear: a second call straight after returns false until the next loop ends.
        boolean need = mNeedChangeLocation;
        mNeedChangeLocation = false;
        return need;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFrames == null || mFrames.length == 0 || !mVisible) {
            return;
        }
        // deltaTime is in seconds, so it is converted to ms to match the durations.
        mFrameTime += deltaTime * 1000;
        int[] durations = mItem.getDurations();
        // durations needs one entry per frame; leftover time can skip frames, so 250 ms with 100
        // ms frames moves on two frames and keeps 50.
        while (mFrameTime >= durations[mFrameIndex]) {
            mFrameTime -= durations[mFrameIndex];
            mFrameIndex++;
            if (mFrameIndex >= mFrames.length) {
                mFrameIndex = 0;
                mNeedChangeLocation = true;
            }
        }
        Bitmap frame = mFrames[mFrameIndex];
        if (frame == null) {
            return;
        }
        if (isGifOnIcon()) {
            // Icon mode waits until a point has been set.
            if (mBottomCenterPoint.x < 0) {
                return;
            }
            // A square a sixth of the shorter side, with its bottom edge on the point and centred
            // on it horizontally.
            float size = Math.min(mWidth, mHeight) / 6f;
            mRect.set(mBottomCenterPoint.x - size / 2, mBottomCenterPoint.y - size, mBottomCenterPoint.x + size / 2,
                    mBottomCenterPoint.y);
        } else {
            mRect.set(0, 0, mWidth, mHeight);
        }
        canvas.drawBitmap(frame, null, mRect, null);
    }

    @Override
    public void release() {
        // Only the frames are cleared; the index and timing carry on when frames are loaded again.
        mFrames = null;
    }
}
