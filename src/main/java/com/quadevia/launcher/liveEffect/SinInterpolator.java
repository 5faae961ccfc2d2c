/*
 * Maps input to a sine wave; with cycles = 1, input 0.25 gives 1, 0.5 gives 0 and 0.75 gives -1.
 */
package com.quadevia.launcher.liveEffect;

import android.view.animation.Interpolator;

/** sin over the given number of full cycles while the input runs from 0 to 1 (values in -1..1). */
public final class SinInterpolator implements Interpolator {
    private final float mCycles;

    public SinInterpolator(float cycles) {
        mCycles = cycles;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(input * mCycles * 2 * Math.PI);
    }
}
