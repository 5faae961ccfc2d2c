/*
 * Strokes a rounded border with a sweep gradient centred on the surface and turns the gradient
 * once per item duration. onSurfaceChanged builds the stroke, rectangle and shader from the item,
 * so setLiveEffectItem must come first. draw does nothing until a gradient exists, and again after
 * release.
 */
package com.quadevia.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

/** Draws the item's colours as a sweep gradient round the screen border, turning once per duration. */
public final class RGBLight extends Program {
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private RGBLightItem mItem;
    private SweepGradient mGradient;
    private float mRotation;

    public RGBLight(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = (RGBLightItem) item;
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The border width comes in dp and is converted to pixels. The rectangle is inset by half
        // the stroke so the line is not clipped at the edge.
        float stroke = mItem.getBorderWidth() * mDensity;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2);
        // Passing null positions spreads the colours evenly around the full circle.
        mGradient = new SweepGradient(width / 2f, height / 2f, mItem.getColors(), null);
        mPaint.setShader(mGradient);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mGradient == null) {
            return;
        }
        // deltaTime in seconds times 1000 gives ms, as a fraction of the duration. Example:
        // deltaTime 0.016 with duration 4000 advances 1.44° per frame. Math.max keeps a duration
        // of 0 or less from dividing by zero, and % 360 keeps the angle in [0, 360).
        mRotation = (mRotation + 360f * deltaTime * 1000 / Math.max(1, mItem.getDuration())) % 360;
        mMatrix.setRotate(mRotation, mRect.centerX(), mRect.centerY());
        // Rotating through the local matrix reuses one shader rather than building a new one each
        // frame.
        mGradient.setLocalMatrix(mMatrix);
        float radius = mItem.getCornerRadius() * mDensity;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void release() {
        mGradient = null;
    }
}
