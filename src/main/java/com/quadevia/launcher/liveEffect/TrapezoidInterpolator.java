/*
 * A piecewise-linear mapping chosen by comparing the input with two stored break points.
 */
package com.quadevia.launcher.liveEffect;

import android.view.animation.Interpolator;

/**
 * A trapezoid over 0..1: rises from 0 to 1 until rise, holds 1 until fall, then drops back to 0 at
 * 1. With one value the fall mirrors the rise (fall = 1 - rise).
 */
public final class TrapezoidInterpolator implements Interpolator {
    private final float mRise;
    private final float mFall;

    public TrapezoidInterpolator(float rise) {
        this(rise, 1 - rise);
    }

    public TrapezoidInterpolator(float rise, float fall) {
        mRise = rise;
        mFall = fall;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < mRise) {
            // Rising edge: with rise 0.2, input 0.1 gives 0.5.
            return input / mRise;
        }
        // A fall of 1 or more means there is no drop, so everything past rise stays 1 and 1 - fall
        // is never used as a divisor.
        if (input <= mFall || mFall >= 1) {
            return 1;
        }
        // Falling edge: with fall 0.8, input 0.9 gives 0.1 / 0.2 = 0.5; max keeps any input above
        // 1 at 0.
        return Math.max(0, (1 - input) / (1 - mFall));
    }
}
