/*
 * Moves a spinning leaf in a straight line across the view from one random edge point to another
 * at a fixed depth. resetStartEndX draws the flag and resetStartEndY reads it, so X must be reset
 * before Y for both to describe the same path. When the flag is set, the leaf crosses from the
 * left edge to the right edge; otherwise it falls from the top edge to the bottom. A run ends only
 * when its lifetime is used up.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class MapleParticle extends Particle {
    private boolean flag = false;

    protected MapleParticle(int[] textures, int[] widths, int[] heights) {
        super(textures, widths, heights);
    }

    protected final void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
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
        return this.currentActiveTime >= this.activeTime;
    }

    protected final void resetAxis() {
        this.axisX = mRandom.nextFloat();
        this.axisY = mRandom.nextFloat();
        this.axisZ = mRandom.nextFloat();
    }

    protected final void resetStartEndAngle() {
        this.startAngle = 0.0f;
        // Up to four full turns (1440 degrees) over one lifetime.
        this.endAngle = mRandom.nextFloat() * 360.0f * 4.0f;
    }

    protected final void resetStartEndScale() {
    }

    protected final void resetStartEndX() {
        this.flag = mRandom.nextBoolean();
        this.startX = this.flag ?
                -this.xMax :
                -(this.mRandom.nextFloat() * this.xMax);
        this.endX = this.flag ?
                this.xMax :
                -(this.mRandom.nextFloat() * -this.xMax);
    }

    protected final void resetStartEndY() {
        // With the flag set, y goes from the upper half down into the lower half.
        this.startY = this.flag ? this.mRandom.nextFloat() * this.yMax : this.yMax;
        this.endY = this.flag ? this.mRandom.nextFloat() * -this.yMax : -this.yMax;
    }

    protected final void resetStartEndZ() {
        this.startZ = Particle.getRandomValue(0.0f, this.zMax);
        this.endZ = this.startZ;
    }

    protected final void updateAlpha() {
        this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
    }

    protected final void updateAngle() {
        super.updateAngle();
    }

    protected final void updateScale() {
        this.scale = 1.0f;
    }
}
