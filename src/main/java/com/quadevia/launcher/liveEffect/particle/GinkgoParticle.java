/*
 * Drives a particle that slides in a straight line down and to the right across the view while
 * spinning, by overriding Particle's setup and update hooks. init must run before
 * resetStartEndPosition, because the travel distance dis it computes sets how far the end point
 * lies from the start. needReset ends a run when the lifetime is used up or the particle has
 * passed the right or bottom edge by ten percent. The flag drawn at each reset picks whether the
 * particle enters from the left edge or the top edge.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class GinkgoParticle extends Particle {
    private boolean flag;
    private float dis;

    protected GinkgoParticle(int[] textures, int[] widths, int[] heights) {
        super(textures, widths, heights);
    }

    protected final void init() {
        super.init();
        // dis is twice the length of the (xMax, yMax) diagonal, e.g. xMax 3 and yMax 4 give 5 × 2
        // = 10.
        this.dis = ((float) Math.sqrt((double) ((this.xMax * this.xMax) + (this.yMax * this.yMax)))) * 2.0f;
    }

    protected final void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
        // Z reuses the X interpolator instance, so depth follows the same linear curve.
        this.mZInterpolator = mXInterpolator;
        this.mScaleInterpolator = new LinearInterpolator();
        this.mAngleInterpolator = new LinearInterpolator();
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    protected final void initMaxMinActiveTime() {
        this.minActiveTime = 8000;
        this.maxActiveTime = 16000;
    }

    protected final boolean needReset() {
        // Only right and bottom overshoot are checked because the path only ever moves right and
        // down.
        return this.currentActiveTime >= this.activeTime || this.x > this.xMax * 1.1f || this.y < (-this.yMax) * 1.1f;
    }

    protected final void resetAxis() {
        this.axisX = mRandom.nextFloat();
        this.axisY = mRandom.nextFloat();
        this.axisZ = mRandom.nextFloat();
    }

    protected final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // Up to eight full turns (2880 degrees) over one lifetime.
        this.endAngle = (mRandom.nextFloat() * 360.0f) * 8.0f;
    }

    protected final void resetStartEndPosition() {
        this.flag = mRandom.nextBoolean();
        this.startX = this.flag ? -this.xMax : FloatOps.nextFloatScaled(mRandom, 2.0f, 1.0f) * this.xMax;
        this.startY = this.flag ? FloatOps.nextFloatScaled(mRandom, 2.0f, 1.0f) * this.yMax : this.yMax;
        // move along a 40 degree diagonal (0.698... rad)
        this.endX = this.startX + ((float) (Math.cos(0.6981317007977318) * ((double) this.dis)));
        // cos and sin of 40 degrees are about 0.766 and 0.643, so with dis 10 the particle travels
        // about 7.66 right and 6.43 down.
        this.endY = this.startY - ((float) (Math.sin(0.6981317007977318) * ((double) this.dis)));
        // Start and end depth share one random value, so the particle keeps a single depth for the
        // whole run.
        this.startZ = (this.endZ = Particle.getRandomValue(0.0f, this.zMax));
    }

    protected final void resetStartEndScale() {
    }

    protected final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    protected final void updateAngle() {
        super.updateAngle();
    }

    protected final void updateScale() {
        // Scale is pinned at 1 on every update, so no start or end scale needs setting.
        this.scale = 1.0f;
    }
}
