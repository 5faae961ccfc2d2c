/*
 * Draws a Newton's cradle on a Canvas from a NewtonCradleItem. setLiveEffectItem must run first,
 * because onSurfaceCreated reads the item's picture paths and onSurfaceChanged reads its scale.
 * onSurfaceChanged fixes the ball radius, string length and bar height from the surface size. Each
 * draw call then advances the shared clock mTime, which getAngle turns into the outer balls'
 * swing, and paints the bar, the strings and the balls.
 */
package com.quadevia.launcher.liveEffect.newtoncradle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

/**
 * Five balls hang from a bar; the outer balls take turns swinging out and back, as in a Newton's
 * cradle. The swing lasts PERIOD seconds for a full left-and-right cycle.
 */
public final class NewtonCradle extends Program {
    static final float PERIOD = 2f;
    static final float MAX_ANGLE = 30f;
    private static final int BALLS = 5;
    private final Context mContext;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private NewtonCradleItem mItem;
    private Bitmap[] mPictures = new Bitmap[0];
    private float mTime;
    private int mWidth;
    private float mRadius;
    private float mLength;
    private float mTop;

    public NewtonCradle(Context context) {
        mContext = context;
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(3);
        mBallPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = (NewtonCradleItem) item;
    }

    @Override
    public void onSurfaceCreated() {
        String[] paths = mItem.getPicturePaths(mContext);
        // Missing paths give no pictures. A path that fails to decode leaves a null entry, which
        // draw paints as a plain circle.
        mPictures = new Bitmap[paths == null ? 0 : paths.length];
        for (int i = 0; i < mPictures.length; i++) {
            mPictures[i] = BitmapFactory.decodeFile(paths[i]);
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        // Fourteen radii across the width leave room for five touching balls plus margins. At
        // width 1080 and scale 1.2 the radius is 1080 / 14 * 1.2, about 92.6 px.
        mRadius = width / (BALLS * 2f + 4) * mItem.getScale(mContext);
        mLength = height / 4f;
        mTop = height / 8f;
    }

    /** The swing angle of ball i (0 for the balls that stay). */
    public float getAngle(int i) {
        // In the first half of the cycle the sine is positive and only the last ball swings right;
        // in the second half only the first ball swings left. At mTime 0.5 s ball 4 stands at 30
        // degrees.
        float swing = (float) Math.sin(2 * Math.PI * mTime / PERIOD) * MAX_ANGLE;
        if (i == 0 && swing < 0) {
            return swing;
        }
        if (i == BALLS - 1 && swing > 0) {
            return swing;
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        mTime = (mTime + deltaTime) % PERIOD;
        // Balls sit 2 radii apart, so starting four radii left of centre puts the middle ball at
        // the centre; the bar runs one radius past each outer ball.
        float left = mWidth / 2f - mRadius * (BALLS - 1);
        canvas.drawLine(left - mRadius, mTop, left + mRadius * (BALLS * 2 - 1), mTop, mLinePaint);
        for (int i = 0; i < BALLS; i++) {
            float pivotX = left + i * mRadius * 2;
            double angle = Math.toRadians(getAngle(i));
            // Angles are measured from the vertical, so sin gives the sideways offset and cos
            // gives the drop below the bar.
            float x = pivotX + (float) (Math.sin(angle) * mLength);
            float y = mTop + (float) (Math.cos(angle) * mLength);
            canvas.drawLine(pivotX, mTop, x, y, mLinePaint);
            // Pictures repeat across the balls: with two pictures, balls 0, 2 and 4 show the
            // first.
            Bitmap picture = mPictures.length == 0 ? null : mPictures[i % mPictures.length];
            if (picture != null) {
                mRect.set(x - mRadius, y - mRadius, x + mRadius, y + mRadius);
                canvas.drawBitmap(picture, null, mRect, null);
            } else {
                canvas.drawCircle(x, y, mRadius, mBallPaint);
            }
        }
    }

    @Override
    public void release() {
        mPictures = new Bitmap[0];
    }
}
