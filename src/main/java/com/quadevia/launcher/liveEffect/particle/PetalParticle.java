/*
 * Drives a petal that tumbles about a random axis while moving from positive to negative y, with a
 * trapezoid alpha curve and a lifetime between 8000 and 16000. Half of the petals cross the full
 * width, and the rest go from somewhere in the left half to somewhere in the right half. The
 * boolean flag carries that choice from the x reset to the y reset.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 花瓣粒子
 */
public final class PetalParticle extends Particle {

    /**
     * Chosen once per reset in resetStartEndX and read by resetStartEndY, so the x reset has to
     * run first for both to follow the same path.
     */
    private boolean flag = false;

    protected PetalParticle(int[] positionAndVelocityArray, int[] axisArray, int[] angleStartEndArray) {
        super(positionAndVelocityArray, axisArray, angleStartEndArray);
    }

    @Override
    protected final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mZInterpolator = mXInterpolator;
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(1 / 8f);
    }

    @Override
    protected final void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 16000;
    }

    @Override
    protected final boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected final void resetAxis() {
        // Each component lies in [0, 1), so no component of the axis is negative.
        axisX = mRandom.nextFloat();
        axisY = mRandom.nextFloat();
        axisZ = mRandom.nextFloat();
    }

    @Override
    protected final void resetStartEndScale() {
    }

    @Override
    protected final void resetStartEndX() {
        flag = mRandom.nextBoolean();
        // With flag set, the petal sweeps from -xMax to xMax; without it, it starts at or left of
        // 0 and ends at or right of 0.
        startX = flag ? -xMax : -xMax * mRandom.nextFloat();
        endX = flag ? xMax : -mRandom.nextFloat() * -xMax;
    }

    @Override
    protected final void resetStartEndY() {
        // A petal with flag set enters and leaves at random heights; otherwise it goes from yMax
        // to -yMax.
        startY = flag ? yMax * mRandom.nextFloat() : yMax;
        endY = flag ? -yMax * mRandom.nextFloat() : -yMax;
    }

    @Override
    protected final void resetStartEndZ() {
        endZ = startZ = getRandomValue(0, zMax);
    }

    @Override
    protected final void updateScale() {
        scale = 1f;
    }

    @Override
    protected final void resetStartEndAngle() {
        startAngle = 0;
        // Up to eight full turns, e.g. r = 0.5 gives 1440 degrees.
        endAngle = mRandom.nextFloat() * 360 * 8;
    }

    @Override
    protected final void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected final void updateAngle() {
        super.updateAngle();
    }
}
