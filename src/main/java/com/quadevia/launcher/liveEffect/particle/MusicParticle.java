/*
 * Moves a music note from just beyond the left edge to just beyond the right while its height,
 * tilt and scale each swing on a sine of the run's progress. The reset methods draw a separate
 * frequency for each swing (wY, wAngle, wScale, in radians per unit of progress). The update
 * methods pair each frequency with the matching distance field as the amplitude.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;

public final class MusicParticle extends Particle {
    private float wAngle;
    private float wScale;
    private float wY;

    protected MusicParticle(int[] textures, int[] widths, int[] heights) {
        super(textures, widths, heights);
    }

    protected final void initMaxMinActiveTime() {
        this.minActiveTime = 10000;
        this.maxActiveTime = 30000;
    }

    protected final boolean needReset() {
        return this.currentActiveTime > this.activeTime;
    }

    protected final void resetAxis() {
        this.axisX = 0.5f;
        this.axisY = 0.0f;
        this.axisZ = 1.0f;
    }

    protected final void resetStartEndAngle() {
        this.startAngle = mRandom.nextFloat() * 30.0f;
        this.endAngle = -(mRandom.nextFloat() * 30.0f);
        // The draw is multiplied by 2π, so it counts full cycles over one run, e.g. a draw of 2
        // gives two tilt swings.
        this.wAngle = (float) (((double) FloatOps.nextFloatInRange(mRandom, 3.0f, 1.0f)) * 6.283185307179586d);
    }

    protected final void resetStartEndScale() {
        this.startScale = 0.9f;
        this.endScale = 1.1f;
        this.wScale = (float) (((double) FloatOps.nextFloatInRange(mRandom, 2.0f, 0.5f)) * 6.283185307179586d);
    }

    protected final void resetStartEndX() {
        this.startX = -this.xMax * 1.1f;
        this.endX = this.xMax * 1.1f;
    }

    protected final void resetStartEndY() {
        this.startY = FloatOps.nextFloatScaled(mRandom, 2.0f, 1.0f) * this.yMax;
        // updatePosition rebuilds y from startY and distanceY and never reads endY directly.
        this.endY = this.startY + (mRandom.nextFloat() * 0.2f * this.yMax);
        this.wY = (float) (((double) FloatOps.nextFloatInRange(mRandom, 2.0f, 0.25f)) * 6.283185307179586d);
    }

    protected final void resetStartEndZ() {
        this.startZ = Particle.getRandomValue(0.0f, this.zMax);
        this.endZ = this.startZ;
    }

    protected final void updateAlpha() {
        this.alpha = 1.0f;
    }

    protected final void updateAngle() {
        this.angle = (float) (Math.abs((double) this.distanceAngle) * Math.sin(this.wAngle * this.currentProgress));
    }

    protected final void updatePosition() {
        float interpolation = this.mXInterpolator.getInterpolation(this.currentProgress);
        // After resetStartEndX, startX is always below endX, so the first branch is the one taken.
        if (this.startX < this.endX) {
            this.x = this.startX + (this.distanceX * interpolation);
        } else {
            this.x = this.startX - (this.distanceX * interpolation);
        }
        // y oscillates around startY
        this.y = this.startY + ((float) (Math.abs((double) this.distanceY) * Math.sin(this.wY * this.currentProgress)));
        // z is only updated when a Z interpolator exists.
        if (this.mZInterpolator != null) {
            this.z = Particle.lerp(this.startZ, this.endZ, this.mZInterpolator.getInterpolation(this.currentProgress));
        }
    }

    protected final void updateScale() {
        // Scale swings around startScale 0.9 by up to |distanceScale| either way.
        this.scale = this.startScale + ((float) (Math.abs((double) this.distanceScale) * Math.sin(this.wScale * this.currentProgress)));
    }
}
