/*
 * Draws a liquid level inside a circle as two filled wave shapes clipped to that circle. The back
 * shape is shifted an eighth of mItemWaveLength from the front one. onSizeChanged derives the
 * radius, wavelength and amplitude from the view size; mProgress sets the water level, and mWave
 * slides the waves sideways. startWaveAnim drives setWave through the property name "wave" with a
 * repeating ObjectAnimator, so the surface scrolls until it is stopped or the view detaches.
 */
package com.quadevia.launcher.widget.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

public class RocketClearView extends View {
    private float mItemWaveLength; // 波长 一个周期的像素个数

    /**
     * onSizeChanged replaces this with a third of the radius.
     */
    private float mWaveHeight = 20;

    private Paint mPaintWavw;

    private float mRadius;
    private Path mPathWave;
    private Path mPathWaveAlpha;
    private Path mPathCircle;

    private float mWave = 0;

    /**
     * The level is y = cy + R + H - (2H + 2R) * progress. At 0 the crest sits at the circle's
     * bottom, 0.5 centres it, and at 1 the trough sits at the top.
     */
    public float mProgress = 0.5f;
    private ObjectAnimator mWaveobjectAnimator;

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // 200 px is used when the parent gives no exact size. AT_MOST caps at that size, so
        // AT_MOST 150 gives 150, and UNSPECIFIED gives 200.
        int DEFAULT_PROGRESS_SIZE = 200;

        int widthSize;
        int resultWidth = DEFAULT_PROGRESS_SIZE;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            widthSize = widthSpecSize;
            resultWidth = widthSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(DEFAULT_PROGRESS_SIZE, widthSpecSize);
            resultWidth = widthSize;
        } else if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
            resultWidth = DEFAULT_PROGRESS_SIZE;
        }
        int resultHeight = DEFAULT_PROGRESS_SIZE;

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightSize;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            heightSize = heightSpecSize;
            resultHeight = heightSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(DEFAULT_PROGRESS_SIZE, heightSpecSize);
            resultHeight = heightSize;
        } else if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            resultHeight = DEFAULT_PROGRESS_SIZE;
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }

    public RocketClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is drawn in software, and onDraw clips to a circular path.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaintWavw = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintWavw.setStyle(Paint.Style.FILL);

        mPathWave = new Path();
        mPathWaveAlpha = new Path();
        mPathCircle = new Path();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is cancelled on detach.
        if (mWaveobjectAnimator != null) {
            mWaveobjectAnimator.cancel();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The clip between save and restore keeps both waves inside the circle.
        canvas.clipPath(mPathCircle);

        mPathWave.reset();
        mPathWaveAlpha.reset();

        // The path starts one wavelength left of the circle's left edge plus mWave. Shifting mWave
        // from 0 to one wavelength moves the pattern by whole cycles, so the loop repeats without
        // a jump.
        mPathWave
                .moveTo(getWidth() / 2 - mRadius - mItemWaveLength + mWave, getHeight() / 2
                        + mRadius + mWaveHeight - (2 * mWaveHeight + 2 * mRadius) * mProgress);
        mPathWaveAlpha
                .moveTo(getWidth() / 2 - mRadius - mItemWaveLength + mWave + mItemWaveLength / 8,
                        getHeight() / 2 + mRadius + mWaveHeight - (2 * mWaveHeight + 2 * mRadius)
                                * mProgress);

        // Each iteration appends a rise and a dip, each a quarter wavelength wide and peaking H/2
        // from the level, so one cycle spans half of mItemWaveLength. For w = 200, R = 92 and L =
        // 552, three iterations span 828 px, from -544 + mWave, which reaches past the right edge.
        float mItemWaveQuarter = mItemWaveLength / 4;
        for (float x = -mItemWaveLength; x < getWidth() + mItemWaveLength; x += mItemWaveLength) {
            mPathWave.rQuadTo(mItemWaveQuarter / 2, -mWaveHeight, mItemWaveQuarter, 0);
            mPathWave.rQuadTo(mItemWaveQuarter / 2, mWaveHeight, mItemWaveQuarter, 0);

            mPathWaveAlpha.rQuadTo(mItemWaveQuarter / 2, -mWaveHeight, mItemWaveQuarter, 0);
            mPathWaveAlpha.rQuadTo(mItemWaveQuarter / 2, mWaveHeight, mItemWaveQuarter, 0);
        }

        // The wave is closed down to the bottom corners, so the fill lies below the wave line.
        mPathWave.lineTo(getWidth(), getHeight());
        mPathWave.lineTo(0, getHeight());
        mPathWave.close();

        mPathWaveAlpha.lineTo(getWidth(), getHeight());
        mPathWaveAlpha.lineTo(0, getHeight());
        mPathWaveAlpha.close();

        // The back wave is painted first so the front wave overlaps it.
        mPaintWavw.setColor(Color.parseColor("#198ca9"));
        canvas.drawPath(mPathWaveAlpha, mPaintWavw);

        mPaintWavw.setColor(Color.parseColor("#64daf6"));
        canvas.drawPath(mPathWave, mPaintWavw);
        canvas.restore();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The radius is 46% of the smaller side: 200 px gives 92, so the wavelength is 552 and the
        // height about 30.7.
        mRadius = (float) (Math.min(w, h) * 0.92 / 2);
        mPathCircle.reset();
        mPathCircle.addCircle(w / 2, h / 2, mRadius, Path.Direction.CW);

        mItemWaveLength = mRadius * 6;
        mWaveHeight = mRadius / 3;
        invalidate();
    }

    @Keep
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Keep
    public void setWave(float wave) {
        mWave = wave;
        invalidate();
    }

    /**
     * mItemWaveLength is read at call time; before onSizeChanged it is 0, so the animation would
     * run from 0 to 0.
     */
    public final void startWaveAnim() {
        mWaveobjectAnimator = ObjectAnimator.ofFloat(this, "wave", 0, mItemWaveLength)
                .setDuration(2500);
        mWaveobjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mWaveobjectAnimator.setInterpolator(new LinearInterpolator());
        mWaveobjectAnimator.start();
    }

    public final void stopWaveAnim() {
        // startWaveAnim must have run first, since the animator is created there.
        mWaveobjectAnimator.cancel();
    }
}
