/*
 * Keeps parallel position and velocity arrays, one slot per drop, rebuilt from the item's count on
 * every size change, which also scatters the drops again at random. Each draw moves every drop by
 * its velocity times the frame delta, reverses the velocity at an edge and clamps the drop inside.
 * Touch only changes velocities, so its effect shows on the following frames. After release, draw
 * and touch handling do nothing until onSurfaceChanged runs again.
 */
package com.quadevia.launcher.liveEffect.blooba;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

import java.util.Random;

/**
 * The drops of a WaterDropItem: each moves at its own speed and bounces off the screen edges; a
 * touch pushes the drops near it away.
 */
public final class Blooba extends Program {
    private final Context mContext;
    private final Random mRandom = new Random();
    private WaterDropItem mItem;
    private Bitmap mBitmap;
    /**
     * Parallel arrays indexed by drop, where x and y are the top-left corner of the drop's square;
     * they are null before onSurfaceChanged and after release.
     */
    private float[] mX, mY, mVx, mVy;
    /**
     * The side of every drop's square, an eighth of the shorter surface side; for example, 135 px
     * when 1080 is the shorter side.
     */
    private float mSize;
    private int mWidth;
    private int mHeight;
    private final RectF mRect = new RectF();

    public Blooba(Context context) {
        mContext = context;
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = (WaterDropItem) item;
    }

    @Override
    public void onSurfaceCreated() {
        if (mBitmap == null) {
            // Decoded only once; a later onSurfaceCreated keeps this bitmap unless release has
            // cleared it.
            mBitmap = BitmapFactory.decodeResource(mContext.getResources(), mItem.getDropImage());
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        mSize = Math.min(width, height) / 8f;
        int count = mItem.getCount();
        mX = new float[count];
        mY = new float[count];
        mVx = new float[count];
        mVy = new float[count];
        for (int i = 0; i < count; i++) {
            // max(1, ...) keeps the range positive when the surface is no larger than a drop.
            mX[i] = mRandom.nextFloat() * Math.max(1, width - mSize);
            mY[i] = mRandom.nextFloat() * Math.max(1, height - mSize);
            // speeds in pixels a second, up to a fifth of the shorter side
            mVx[i] = (mRandom.nextFloat() * 2 - 1) * mSize * 1.6f;
            mVy[i] = (mRandom.nextFloat() * 2 - 1) * mSize * 1.6f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mX == null || mBitmap == null) {
            return;
        }
        for (int i = 0; i < mX.length; i++) {
            // deltaTime is in seconds, as the renderer computes it; it is 0 on the first frame, so
            // drops do not move then.
            mX[i] += mVx[i] * deltaTime;
            mY[i] += mVy[i] * deltaTime;
            // Reverse and clamp: with width 1080 and size 135, an x of 950 is past 945, so vx
            // flips and x becomes 945. The clamp keeps the drop from staying outside and flipping
            // again on the next frame.
            if (mX[i] < 0 || mX[i] > mWidth - mSize) {
                mVx[i] = -mVx[i];
                mX[i] = Math.max(0, Math.min(mX[i], mWidth - mSize));
            }
            if (mY[i] < 0 || mY[i] > mHeight - mSize) {
                mVy[i] = -mVy[i];
                mY[i] = Math.max(0, Math.min(mY[i], mHeight - mSize));
            }
            mRect.set(mX[i], mY[i], mX[i] + mSize, mY[i] + mSize);
            canvas.drawBitmap(mBitmap, null, mRect, null);
        }
    }

    /** A touch down sends the drops within two drop sizes of it straight away from it. */
    @Override
    public void handleTouchEvent(MotionEvent motionEvent, int[] position) {
        if (mX == null || motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        // Raw screen coordinates minus the surface's on-screen position give surface coordinates;
        // position needs at least two entries.
        float tx = motionEvent.getRawX() - position[0], ty = motionEvent.getRawY() - position[1];
        for (int i = 0; i < mX.length; i++) {
            float dx = mX[i] + mSize / 2 - tx, dy = mY[i] + mSize / 2 - ty;
            float distance = (float) Math.hypot(dx, dy);
            // The distance > 0 check avoids dividing by zero when the touch lands exactly on a
            // drop's centre.
            if (distance < mSize * 2 && distance > 0) {
                // The new speed is the old speed plus one drop size a second, aimed from the touch
                // to the drop's centre; for example, dx 30 and dy 40 give the direction (0.6,
                // 0.8).
                float speed = (float) Math.hypot(mVx[i], mVy[i]) + mSize;
                mVx[i] = dx / distance * speed;
                mVy[i] = dy / distance * speed;
            }
        }
    }

    @Override
    public void release() {
        mBitmap = null;
        mX = null;
    }
}
