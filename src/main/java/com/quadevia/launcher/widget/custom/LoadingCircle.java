/*
 * Draws a round progress indicator: a background disc or theme image, a coloured arc starting at
 * the top, and a centred percentage label. The arc's angle is never set directly by drawing code;
 * a ValueAnimator's update listener calls setCurrentValue, which stores the angle and invalidates
 * so onDraw repaints it. Callers first set a target with setCurrentSweepAngle and then run it with
 * startCleared, or rewind to zero with startToZeroAnim. onSizeChanged must have run before
 * drawing, since it computes the centre, radius, arc rectangle and theme image bounds.
 */
package com.quadevia.launcher.widget.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import theme.IconThemeUtils;

import newer.galaxy.note.launcher.R;

public class LoadingCircle extends View {
    private float mCx;
    private float mCy;
    private float currentSweepAngle;
    /**
     * msweepAngle is the angle drawn on each frame, while currentSweepAngle is the target that
     * startCleared animates to and uses for timing.
     */
    private float msweepAngle;
    private float oldSweepAngle; // 上次的角度
    private float StrokeWidth;
    private RectF rF;
    private Paint mPaint;
    private float textSize;
    private float textOffset;
    private float circleRadius;
    private int mCircleBgColor;
    private int mTextColor;
    private ValueAnimator mValueAnimator;
    private Drawable mThemeBackground;
    private Rect mThmeBgRect;
    private Context mContext;

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        msweepAngle = oldSweepAngle = currentSweepAngle = 0;
        rF = new RectF();
        StrokeWidth = 10f;
        textOffset = 0f;
        textSize = 20f;
        circleRadius = 0f;

        // The background disc uses half-transparent white, with alpha 0x80.
        mCircleBgColor = 0x80FFFFFF;
        mTextColor = Color.BLACK;
        mContext = context;
        mThmeBgRect = new Rect();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);// 消除锯齿
        mPaint.setDither(true);// 防抖动
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // This replaces the 10f default: the stroke is 1.5 times the dimension, so 8 px becomes 12
        // px.
        StrokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth) / 2 * 3;
        textSize = getResources().getDimension(R.dimen.clear_textSize);
        // The paint keeps the full size, and the field keeps half of it, which onDraw adds to the
        // centre y to push the baseline down.
        mPaint.setTextSize(textSize);
        textSize = textSize / 2;

        // These 0 to 270 values are only a default; setCurrentSweepAngle and startToZeroAnim
        // replace them before a run.
        mValueAnimator = ValueAnimator.ofFloat(0, 270);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                setCurrentValue(currentValue);
            }
        });
        mValueAnimator.setInterpolator(new LinearInterpolator());

        final String themeName = IconThemeUtils.getThemePackageName(getContext());
        // With this theme the image is drawn instead of the disc and the stroke shrinks to 80%,
        // e.g. 12 px to 9.6 px.
        if ("newer.galaxy.note.launcher.galaxy".equals(themeName)) {
            mThemeBackground = getResources().getDrawable(R.drawable.galaxy_base_icon);
            StrokeWidth = StrokeWidth * 0.8f;
        } else {
            mThemeBackground = null;
        }
    }

    /**
     * Cancelling leaves msweepAngle at whatever frame was reached, so the arc stays drawn there.
     */
    public final void cancleAnima() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (mThemeBackground == null) {
            mPaint.setColor(mCircleBgColor);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(mCx, mCy, circleRadius, mPaint);
        } else {
            mThemeBackground.draw(canvas);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(StrokeWidth);

        // The arc colour is chosen by band: 280° and above, 180° to 279°, and below 180°.
        if (msweepAngle >= 280) {
            mPaint.setColor(0xFFFF7366);
        } else if (msweepAngle >= 180) {
            mPaint.setColor(0xFFFFA800);
        } else {
            mPaint.setColor(0xFF31BF00);
        }
        // -90° puts the start at the top, and positive sweeps run clockwise.
        canvas.drawArc(rF, -90F, msweepAngle, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0f);
        // The cast applies to msweepAngle before the arithmetic, so 270.6° becomes 270 * 10 / 36 =
        // 75, and 360° becomes 100.
        int baifenbi = (int) msweepAngle * 10 / 36;
        String text = baifenbi + "%";
        // Half the measured width is subtracted from the centre x to centre the label
        // horizontally.
        textOffset = mPaint.measureText(text) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(text, mCx - textOffset, mCy + textSize - mContext.getResources()
                .getDimensionPixelOffset(R.dimen.widget_row_divider) / 2, mPaint);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the left padding is subtracted, and w / 2 is integer division.
        circleRadius = Math.min(w / 2, h / 2) - getPaddingLeft();
        mCx = getMeasuredWidth() / 2;
        mCy = getMeasuredHeight() / 2;
        if (mThemeBackground != null) {
            // In the themed case an extra 8 px inset keeps the arc inside the image; in both cases
            // half the stroke is inset so the full stroke width stays within the padding.
            rF.set(getPaddingLeft() + StrokeWidth / 2 + 8, getPaddingTop() + StrokeWidth / 2
                    + 8, w - getPaddingRight() - StrokeWidth / 2 - 8,
                    h - getPaddingBottom() - StrokeWidth / 2 - 8);
        } else {
            rF.set(getPaddingLeft() + StrokeWidth / 2, getPaddingTop() + StrokeWidth / 2, w
                    - getPaddingRight() - StrokeWidth / 2, h - getPaddingBottom() - StrokeWidth / 2);
        }
        mThmeBgRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h
                - getPaddingBottom());
        if (mThemeBackground != null) {
            mThemeBackground.setBounds(mThmeBgRect);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The animator is set to run from the previous drawn angle down to 0 and then up to the new
     * one, so going from 120° to 200° first empties the arc. Nothing starts here; startCleared
     * starts the run.
     */
    public final void setCurrentSweepAngle(float sweepAngle) {
        oldSweepAngle = msweepAngle;
        currentSweepAngle = sweepAngle;
        if (oldSweepAngle >= 0) {
            mValueAnimator.setFloatValues(oldSweepAngle, 0, sweepAngle);
        } else {
            mValueAnimator.setFloatValues(0, sweepAngle);
        }

    }

    public final void setCurrentValue(float value) {
        msweepAngle = value;
        invalidate();
    }

    /**
     * Passing null removes every listener, including those added by
     * startCleared(AnimatorListenerAdapter).
     */
    public final void setListener(Animator.AnimatorListener listener) {
        if (listener != null) {
            mValueAnimator.addListener(listener);
        } else {
            mValueAnimator.removeAllListeners();
        }
    }

    public final void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * A target of zero or less falls back to 180°. The duration is 1000 ms per full turn, so 270°
     * takes 750 ms, and this time covers the whole old-to-0-to-new path.
     */
    public final void startCleared() {
        if (currentSweepAngle <= 0) {
            currentSweepAngle = 180;
        }
        long l = (long) currentSweepAngle;
        mValueAnimator.setDuration(1000 * l / 360);
        mValueAnimator.start();
    }

    /**
     * The running animation is cancelled before the new one is configured. The adapter is added to
     * the animator and stays there until setListener(null) clears it.
     */
    public final void startCleared(AnimatorListenerAdapter listenerAdapter) {
        if (currentSweepAngle <= 0) {
            currentSweepAngle = 180;
        }
        mValueAnimator.cancel();
        mValueAnimator.setDuration(1000 * (long) currentSweepAngle / 360);
        mValueAnimator.addListener(listenerAdapter);
        mValueAnimator.start();
    }

    /**
     * This replaces the animator values with a 500 ms run from the current angle to 0. A later
     * startCleared replays these values unless setCurrentSweepAngle is called again.
     */
    public final void startToZeroAnim() {
        oldSweepAngle = msweepAngle;
        mValueAnimator.cancel();
        mValueAnimator.setFloatValues(oldSweepAngle, 0);
        mValueAnimator.setDuration(500);
        mValueAnimator.start();
    }
}
