/*
 * Shows a meteor at a fixed random point whose alpha follows this class's own polyline curve, and
 * asks for a reset once its lifetime is strictly exceeded. initInterpolator sets up the base
 * interpolators first and then this class's mAlphaInterpolator, which updateAlpha reads.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;

import com.quadevia.launcher.liveEffect.PolylineInterpolator;

public final class Meteor1Particle extends Particle {
    private PolylineInterpolator mAlphaInterpolator;

    protected Meteor1Particle(int[] textures, int[] widths, int[] heights) {
        super(textures, widths, heights);
    }

    protected final void initInterpolator() {
        super.initInterpolator();
        this.mAlphaInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.5f, 0.0f);
    }

    protected final void initMaxMinActiveTime() {
        this.minActiveTime = 3000;
        this.maxActiveTime = 8000;
    }

    protected final boolean needReset() {
        return this.currentActiveTime > this.activeTime;
    }

    protected final void resetStartEndPosition() {
        // Start and end are equal, so the meteor does not move; only its alpha changes over the
        // run.
        this.startX = FloatOps.nextFloatScaled(mRandom, 2.0f, 1.0f) * this.xMax;
        this.endX = this.startX;
        this.startY = Particle.getRandomValue(0.0f, this.yMax);
        this.endY = this.startY;
    }

    protected final void resetStartEndScale() {
        this.endScale = 1.0f;
        this.startScale = 1.0f;
    }

    protected final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    /**
     * Left empty, so the angle is never changed here.
     */
    protected final void updateAngle() {
    }

    protected final void updateScale() {
        this.scale = 1.0f;
    }
}
