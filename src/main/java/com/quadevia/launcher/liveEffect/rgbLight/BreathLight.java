/*
 * Strokes a rounded rectangle just inside the surface edge and pulses its alpha in breaths that
 * last BREATH_TIME. draw adds deltaTime to the phase, and each wrap moves on to the item's next
 * colour. setLiveEffectItem must come before the first draw, and onSurfaceChanged before any
 * visible draw, because it sets the stroke width and the rectangle.
 */
package com.quadevia.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

/** Draws the screen border in one colour whose alpha rises and falls every BREATH_TIME seconds; the next breath takes the next colour. */
public final class BreathLight extends Program {
    static final float BREATH_TIME = 3f;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private BreathLightItem mItem;
    private float mTime;
    private int mColorIndex;

    public BreathLight(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        mItem = (BreathLightItem) item;
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The stroke is 8 dp. Insetting the rectangle by half the stroke keeps the whole line on
        // screen.
        float stroke = 8 * mDensity;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        mTime += deltaTime;
        if (mTime >= BREATH_TIME) {
            // The modulo keeps the leftover time, so the phase carries on smoothly. Even when one
            // frame spans several breaths, the colour advances only one step.
            mTime %= BREATH_TIME;
            // The colour wraps back to the first one. The item must supply at least one colour,
            // because the modulo divides by the array length.
            mColorIndex = (mColorIndex + 1) % mItem.getColors().length;
        }
        // This is a half sine over one breath. t=0 gives 0, t=0.75 gives about 0.707 (alpha 180),
        // t=1.5 gives 1 (alpha 255), and it falls back to 0 at t=3.
        float alpha = (float) Math.sin(Math.PI * mTime / BREATH_TIME);
        mPaint.setColor(mItem.getColors()[mColorIndex]);
        // Alpha is set after setColor because setColor replaces the paint's alpha with the
        // colour's own.
        mPaint.setAlpha((int) (255 * alpha));
        canvas.drawRoundRect(mRect, 12 * mDensity, 12 * mDensity, mPaint);
    }

    @Override
    public void release() {
    }
}
