/*
 * Interpolator that maps input in [0, 1] onto a polyline of evenly spaced values, optionally
 * easing each segment with its own Interpolator.
 */
package com.quadevia.launcher.liveEffect;

import util.Interpolation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public final class PolylineInterpolator implements Interpolator {
    private float[] mValues;
    private float[] mInputs;
    private Interpolator[] mInterpolators;
    private float mStep;

    /**
     * n values get breakpoints i / (n - 1); with fewer than two values no breakpoints or segment
     * slots are created.
     */
    public PolylineInterpolator(float... values) {
        mValues = values;
        if (values.length > 1) {
            mInputs = new float[values.length];
            mInterpolators = new Interpolator[values.length - 1];
            mStep = 1.f / (values.length - 1);
            for (int i = 0; i < mValues.length; i++) {
                mInputs[i] = i * mStep;
            }
        }
    }

    @Override
    public float getInterpolation(float input) {
        if (mValues == null || mValues.length == 0) {
            return 0;
        }

        if (mValues.length == 1) {
            return mValues[0];
        }

        // Input is clamped; for values (0, 1, 0.5) the breakpoints are 0, 0.5 and 1, an input of
        // 0.5 matches segment 0 first, and 0.75 gives segment 1 with t = 0.25 / 0.5 = 0.5.
        input = Math.max(0, Math.min(input, 1));
        int length = mValues.length;
        int index = 0;
        for (int i = 0; i < length - 1; i++) {
            if ((input == mInputs[i]) || (input == mInputs[i + 1]) || (input > mInputs[i] && input < mInputs[i + 1])) {
                index = i;
                break;
            }
        }

        float t = (input - mInputs[index]) / mStep;

        // A segment's own interpolator reshapes t before Interpolation.interpolate combines it
        // with that segment's end values.
        if (mInterpolators[index] != null) {
            return Interpolation.interpolate(mValues[index + 1], mValues[index], mInterpolators[index].getInterpolation(t), mValues[index]);
        } else {
            return Interpolation.interpolate(mValues[index + 1], mValues[index], t, mValues[index]);
        }
    }

    /**
     * Puts the same interpolator on every segment; does nothing when there are fewer than two
     * values.
     */
    public void setInterpolator(AccelerateDecelerateInterpolator interpolator) {
        if (mInterpolators != null) {
            for (int i = 0; i < mInterpolators.length; i++) {
                mInterpolators[i] = interpolator;
            }
        }
    }

    /**
     * Out-of-range indexes are ignored.
     */
    public void setInterpolator(Interpolator interpolator, int index) {
        if (mInterpolators != null && index >= 0 && index < mInterpolators.length) {
            mInterpolators[index] = interpolator;
        }
    }
}
