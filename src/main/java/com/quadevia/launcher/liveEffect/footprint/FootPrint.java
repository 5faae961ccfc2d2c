/*
 * Turns accumulated frame time into whole steps, records each step's x, y and foot, and keeps only
 * the newest MAX_STEPS records. Prints are drawn oldest first with rising alpha. The walker starts
 * at the bottom centre whenever the size changes, and returns to the bottom at a random x after
 * leaving the top.
 */
package com.quadevia.launcher.liveEffect.footprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

import java.util.ArrayList;

/**
 * A walk up the screen: a step every STEP_TIME seconds, left and right feet taking turns beside the
 * path; each print fades out over MAX_STEPS steps. A walk that leaves the top starts again at the
 * bottom.
 */
public final class FootPrint extends Program {
    static final float STEP_TIME = 0.5f;
    static final int MAX_STEPS = 8;
    private final Context mContext;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    private final ArrayList<float[]> mSteps = new ArrayList<>(); // x, y, foot
    private FootPrintItem mItem;
    private Bitmap[] mBitmaps;
    private int mWidth;
    private int mHeight;
    /**
     * The side of a footprint, a twelfth of the shorter surface side; each step moves the walker
     * up by 1.5 times this.
     */
    private float mSize;
    /**
     * Frame time in seconds not yet spent on a step; it is carried between frames so steps stay
     * STEP_TIME apart even when frames are uneven.
     */
    private float mTime;
    private float mX;
    private float mY;
    /**
     * Either 0 or 1; it is flipped before each step is recorded, so the first step uses foot 1.
     */
    private int mFoot;

    public FootPrint(Context context) {
        mContext = context;
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = (FootPrintItem) item;
    }

    @Override
    public void onSurfaceCreated() {
        int[] images = mItem.getImages();
        mBitmaps = new Bitmap[images.length];
        for (int i = 0; i < images.length; i++) {
            mBitmaps[i] = BitmapFactory.decodeResource(mContext.getResources(), images[i]);
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        mSize = Math.min(width, height) / 12f;
        mX = width / 2f;
        mY = height;
        mSteps.clear();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmaps == null || mWidth == 0) {
            return;
        }
        mTime += deltaTime;
        // A long frame can take several steps at once; a delta of 1.2 s adds two steps and leaves
        // 0.2 s.
        while (mTime >= STEP_TIME) {
            mTime -= STEP_TIME;
            mY -= mSize * 1.5f;
            if (mY < -mSize) {
                mY = mHeight;
                // The new x keeps the path at least one size away from each side edge.
                mX = mSize + (float) Math.random() * (mWidth - 2 * mSize);
            }
            mFoot = 1 - mFoot;
            // Foot 0 is placed half a size left of the path and foot 1 half a size right.
            mSteps.add(new float[]{mX + (mFoot == 0 ? -mSize / 2 : mSize / 2), mY, mFoot});
            if (mSteps.size() > MAX_STEPS) {
                mSteps.remove(0);
            }
        }
        for (int i = 0; i < mSteps.size(); i++) {
            float[] step = mSteps.get(i);
            // The foot picks the image, so with one image both feet share it and with two, foot 0
            // uses the first.
            Bitmap bitmap = mBitmaps[(int) step[2] % mBitmaps.length];
            if (bitmap == null) {
                continue;
            }
            // Alpha rises from oldest to newest; with 8 steps the oldest gets 31 and the newest
            // 255.
            mPaint.setAlpha(255 * (i + 1) / mSteps.size());
            // The square is centred on the recorded point.
            mRect.set(step[0] - mSize / 2, step[1] - mSize / 2, step[0] + mSize / 2, step[1] + mSize / 2);
            canvas.drawBitmap(bitmap, null, mRect, mPaint);
        }
    }

    @Override
    public void release() {
        mBitmaps = null;
        mSteps.clear();
    }
}
