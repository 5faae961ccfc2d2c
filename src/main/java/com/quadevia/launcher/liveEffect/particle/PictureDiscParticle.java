/*
 * Shows one large picture disc fixed at (0, yMax/2). Its angle runs between 0 and 360 about the z
 * axis over a 60000 lifetime, the direction alternates with each lifetime, and alpha follows a
 * trapezoid curve. needReset raises needChangeTexture when a lifetime ends; callers read it
 * through isNeedChangeTexture and clear it through setNeedChangeTexture. resetTextureIndex steps
 * round-robin through textureHandle.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 圆盘粒子
 */
public final class PictureDiscParticle extends Particle {

    private boolean needChangeTexture = true;// 换图片的标志
    /**
     * Flips on each angle reset, so lifetimes that follow each other turn in opposite directions.
     */
    private boolean flip = true;

    protected PictureDiscParticle(int[] positionAndVelocityArray, int[] axisArray, int[] angleStartEndArray) {
        super(positionAndVelocityArray, axisArray, angleStartEndArray);
    }

    @Override
    public final int getTextureWidth() {
        // A square texture half the shorter view side, e.g. 540 for 1080 x 1920.
        return Math.min(width, height) / 2;
    }

    @Override
    public final int getTextureHeight() {
        return Math.min(width, height) / 2;
    }

    @Override
    protected final void resetTextureIndex() {
        // With no textures there is nothing to cycle; otherwise the index wraps around, e.g. with
        // 3 textures, 2 goes to 0.
        if (textureHandle == null) return;

        if (++textureIndex >= textureHandle.length) {
            textureIndex = 0;
        }
    }

    @Override
    protected final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new AccelerateDecelerateInterpolator();
        mAngleInterpolator = new AccelerateDecelerateInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(1 / 30f);
    }

    @Override
    protected final void initMaxMinActiveTime() {
        minActiveTime = 60000;
        maxActiveTime = 60000;
    }

    @Override
    protected final boolean needReset() {
        boolean need = currentActiveTime >= activeTime;
        if (need) {
            needChangeTexture = true;
        }
        return need;
    }

    @Override
    protected final void resetAxis() {
        axisX = 0;
        axisY = 0;
        axisZ = 1;
    }

    @Override
    protected final void resetStartEndScale() {
        startScale = endScale = 1f;
    }

    @Override
    protected final void resetStartEndX() {
    }

    @Override
    protected final void resetStartEndPosition() {
        // The position stays fixed for the whole life, and mBound is computed once here for that
        // spot instead of every frame.
        startX = endX = 0;
        startY = endY = yMax / 2;

        getBound(mBound, 0, yMax / 2);
    }

    @Override
    protected final void updateScale() {
    }

    @Override
    protected final void resetStartEndAngle() {
        startAngle = flip ? 0 : 360;
        endAngle = flip ? 360 : 0;

        flip = !flip;
    }

    @Override
    protected final void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    /**
     * Clears the change flag, which stays false until needReset next reports a finished lifetime.
     */
    public final void setNeedChangeTexture() {
        needChangeTexture = false;
    }

    public final boolean isNeedChangeTexture() {
        return needChangeTexture;
    }

}
