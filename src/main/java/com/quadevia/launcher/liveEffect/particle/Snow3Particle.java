/*
 * Defines one particle type whose motion, lifetime, alpha and scale depend on an integer variant
 * fixed at construction. Each override switches on that variant and either supplies its own values
 * or falls back to the Particle version, so values with no case of their own share the default
 * branches. The reset hooks pick random start and end positions, angles and scales, and
 * initInterpolator chooses how progress maps onto them. The update hooks then write the current x,
 * y, z, angle, scale and alpha from currentProgress.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.SinInterpolator;
import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class Snow3Particle extends Particle {
    // Selects which of the particle behaviours below this instance uses.
    public final int variant;

    /**
     * The field is assigned only after super returns, so if the Particle constructor calls any
     * overridden hook, that call still reads variant as 0.
     */
    public Snow3Particle(int[] colorPool, int[] shapePool, int[] bitmapPool, int variant) {
        super(colorPool, shapePool, bitmapPool);
        this.variant = variant;
    }

    @Override
    public final float getMaxYaw() {
        // Only variant 0 reports a yaw limit, and the same holds for pitch below; every other
        // variant reports 0.
        switch (variant) {
        case 0:
            return 2;
        }
        return 0;
    }

    @Override
    public final float getMaxPitch() {
        switch (variant) {
        case 0:
            return 2;
        }
        return 0;
    }

    @Override
    protected final void init() {
        // Both branches call super.init, so initialisation is the same for every variant.
        switch (variant) {
        case 0:
            super.init();
            break;
        default:
            super.init();
            break;
        }
    }

    @Override
    protected final boolean isFixedWidth() {
        // Variant 2 is the one case that answers true here, and it is also the only case
        // resetFixedWidth handles.
        switch (variant) {
        case 2:
            return true;
        }
        return (Object) this instanceof DandelionParticle;
    }

    @Override
    protected final boolean isSupportGravitySensor() {
        switch (variant) {
        case 0:
            return true;
        }
        return (Object) this instanceof WillowParticle;
    }

    @Override
    protected final boolean isSupportProjectionRotation() {
        // Projection rotation is enabled only for variant 5, which also pins the projection angle
        // to -60 at both start and end.
        switch (variant) {
        case 5:
            return true;
        }
        return false;
    }

    @Override
    protected final void resetAxis() {
        switch (variant) {
        // Variant 0 starts rotating about the z axis; updateAngle later overwrites axisX and axisY
        // on each frame, but axisZ stays 1.
        case 0:
            axisX = 0;
            axisY = 0;
            axisZ = 1;
            break;
        default:
            super.resetAxis();
            break;
        }
    }

    @Override
    protected final void resetFixedWidth() {
        switch (variant) {
        case 2:
            // The width is a twelfth of the shorter side, truncated: on a 1080 by 1920 area that
            // gives 90. Other variants leave fixedWidth as it was.
            fixedWidth = (int) (Math.min(width, height) / 12f);
            break;
        }
    }

    @Override
    protected final void resetProjectionAngle() {
        switch (variant) {
        case 5:
            startProjectionAngle = endProjectionAngle = -60;
            break;
        default:
            super.resetProjectionAngle();
            break;
        }
    }

    @Override
    protected final void resetStartEndAngle() {
        switch (variant) {
        case 0:
            startAngle = getRandomValue(-60, 60);
            endAngle = getRandomValue(-60, 60);
            break;
        case 1:
            startAngle = 0;
            // The random value is scaled by 1080 degrees, so a draw of 0.5 ends the spin at 540
            // degrees.
            endAngle = getRandomValue(-1, 1) * 360 * 3;
            break;
        case 2:
        case 4:
            startAngle = 0;
            // nextFloat is below 1, so the spin stays under 1800 degrees; a draw of 0.25 gives
            // 450.
            endAngle = mRandom.nextFloat() * 360 * 5;
            break;
        case 3:
            // Variant 3 keeps whatever angles it already had, since updateAngle forces its angle
            // to 0 anyway.
            break;
        default:
            super.resetStartEndAngle();
            break;
        }
    }

    @Override
    protected final void resetStartEndPosition() {
        switch (variant) {
        case 0:
            // Variant 0 starts at depth zMax and travels to 0, drifting in x and y by at most a
            // fifth of the range from a start near the centre.
            startX = getRandomValue(-xMax / 4, xMax / 4);
            endX = startX + getRandomValue(-0.2f * xMax, 0.2f * xMax);
            startY = getRandomValue(-yMax / 4, yMax / 4);
            endY = startY + getRandomValue(-0.2f * yMax, 0.2f * yMax);
            startZ = zMax;
            endZ = 0;
            break;
        case 1:
            startX = getRandomValue(-0.5f * xMax, xMax);
            endX = getRandomValue(-2f * xMax, 0.5f * xMax);
            startY = getRandomValue(-0.5f * yMax, 0);
            endY = -1.2f * yMax;
            startZ = 0;
            endZ = 0;
            break;
        case 2:
            // Variant 2 starts just left of -xMax, then a coin flip sends it either to x = 1.1 *
            // xMax or to y = 1.1 * yMax.
            startX = getRandomValue(-xMax * 1.2f, -xMax * 1.1f);
            startY = getRandomValue(-yMax / 4, yMax / 4);
            if (mRandom.nextBoolean()) {
                endX = 1.1f * xMax;
                endY = FloatOps.mulDivAdd(mRandom.nextFloat(), yMax, 4, yMax * 3 / 4);
            } else {
                endX = FloatOps.mulDivAdd(mRandom.nextFloat(), xMax, 4, xMax * 3 / 4);
                endY = 1.1f * yMax;
            }
            break;
        case 4:
            startX = 1.1f * xMax;
            endX = getRandomValue(0, xMax / 2);
            startY = getRandomValue(yMax * 0.7f, yMax);
            endY = getRandomValue(0, yMax * 0.2f);
            break;
        case 5:
            // Start and end x are equal, so variant 5 falls straight down from 2 * yMax to -yMax.
            startX = endX = getRandomValue(-2 * xMax, 0);
            startY = 2 * yMax;
            endY = -yMax;
            startZ = 0;
            endZ = 0;
            break;
        default:
            super.resetStartEndPosition();
            break;
        }
    }

    @Override
    protected final void resetStartEndScale() {
        switch (variant) {
        case 0:
            // Variants 2 and 3 keep their scale fields untouched because updateScale writes a
            // constant scale for them.
            endScale = startScale = 1;
            break;
        case 2:
        case 3:
            break;
        default:
            super.resetStartEndScale();
            break;
        }
    }

    @Override
    protected final void resetStartEndX() {
        switch (variant) {
        case 3:
            startX = FloatOps.nextFloatScaled(mRandom, 2, 1) * xMax;
            // The end is derived from startX with a second random draw, so the drift is relative
            // to where the particle begins; y below follows the same pattern.
            endX = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(mRandom, 2, 1), xMax, 2, startX);
            break;
        default:
            super.resetStartEndX();
            break;
        }
    }

    @Override
    protected final void resetStartEndY() {
        switch (variant) {
        case 3:
            startY = FloatOps.nextFloatScaled(mRandom, 2, 1) * yMax;
            endY = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(mRandom, 2, 1), yMax, 2, startY);
            break;
        default:
            super.resetStartEndY();
            break;
        }
    }

    @Override
    protected final void resetStartEndZ() {
        switch (variant) {
        case 3:
            // Variant 3 keeps a single random depth for its whole life.
            endZ = startZ = getRandomValue(0, zMax);
            break;
        default:
            super.resetStartEndZ();
            break;
        }
    }

    @Override
    protected final boolean needReset() {
        switch (variant) {
        case 0:
            // Variants 0 and 2 reset on the frame where currentActiveTime reaches activeTime. The
            // others wait until it exceeds it: at 10000 of 10000, variant 0 resets and variant 1
            // does not yet.
            return currentActiveTime >= activeTime;
        case 1:
            return currentActiveTime > activeTime;
        case 2:
            return currentActiveTime >= activeTime;
        case 3:
            return currentActiveTime > activeTime;
        case 4:
            return currentActiveTime > activeTime;
        }
        return currentActiveTime > activeTime;
    }

    @Override
    protected final void initInterpolator() {
        switch (variant) {
        case 0:
            mXInterpolator = new SinInterpolator(2);
            mYInterpolator = new SinInterpolator(2);
            mZInterpolator = new AccelerateInterpolator();
            mScaleInterpolator = new LinearInterpolator();
            mAngleInterpolator = new SinInterpolator(3);
            mAlphaInterpolator = new TrapezoidInterpolator(0.1f, 0.875f);
            break;
        case 1:
            mXInterpolator = new LinearInterpolator();
            // Here the z interpolator is the same instance as the x one.
            mZInterpolator = mXInterpolator;
            mYInterpolator = new LinearInterpolator();
            mScaleInterpolator = new LinearInterpolator();
            mAngleInterpolator = new LinearInterpolator();
            mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 0.875f);
            break;
        case 2:
            // Variant 2 and the default branch never set mAlphaInterpolator, and these are exactly
            // the cases where updateAlpha writes 1 instead of reading it.
            mScaleInterpolator = mAngleInterpolator = mXInterpolator = new LinearInterpolator();
            mYInterpolator = mXInterpolator;
            break;
        case 3:
            mZInterpolator = mScaleInterpolator = mAngleInterpolator = mXInterpolator = new LinearInterpolator();
            mYInterpolator = mXInterpolator;
            mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
            break;
        case 4:
            mZInterpolator = mYInterpolator = mScaleInterpolator = mXInterpolator = new AccelerateInterpolator(2);
            mAlphaInterpolator = new TrapezoidInterpolator(0, 0.9f);
            mAngleInterpolator = new LinearInterpolator();
            break;
        default:
            mYInterpolator = new AccelerateInterpolator();
            mZInterpolator = mXInterpolator = new LinearInterpolator();
            mScaleInterpolator = new LinearInterpolator();
            mAngleInterpolator = new LinearInterpolator();
            break;
        }
    }

    @Override
    protected final void initMaxMinActiveTime() {
        switch (variant) {
        case 0:
            // Variant 0 keeps bounds that are already set and falls back to 10000 to 20000 only
            // when either bound is zero. Every other variant overwrites both bounds
            // unconditionally.
            if (maxActiveTime == 0 || minActiveTime == 0) {
                minActiveTime = 10 * 1000;
                maxActiveTime = 20 * 1000;
            }
            break;
        case 1:
            maxActiveTime = 10 * 1000;
            minActiveTime = 6 * 1000;
            break;
        case 2:
            minActiveTime = 10 * 1000;
            maxActiveTime = 18 * 1000;
            break;
        case 3:
            minActiveTime = 4 * 1000;
            maxActiveTime = 8 * 1000;
            break;
        case 4:
            maxActiveTime = 12 * 1000;
            minActiveTime = 6 * 1000;
            break;
        default:
            maxActiveTime = 12 * 1000;
            minActiveTime = 6 * 1000;
            break;
        }
    }

    @Override
    protected final void updateAlpha() {
        switch (variant) {
        case 0:
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;
        case 1:
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;
        case 2:
            alpha = 1;
            break;
        case 3:
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;
        case 4:
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;
        default:
            alpha = 1;
            break;
        }
    }

    @Override
    protected final void updateAngle() {
        switch (variant) {
        case 0:
            // Once progress passes 0.875, variant 0 stops updating its rotation, leaving the angle
            // and axis at their last values.
            if (currentProgress > 0.875f) {
                return;
            }
            // Both axisX and axisY are read from the x interpolator and halved, so they stay equal
            // and tilt the rotation axis away from z together.
            axisX = mXInterpolator.getInterpolation(currentProgress) * 0.5f;
            axisY = mXInterpolator.getInterpolation(currentProgress) * 0.5f;
            super.updateAngle();
            break;
        case 5:
            // Variant 5 never changes its angle after reset.
            break;
        case 3:
            angle = 0;
            break;
        default:
            super.updateAngle();
            break;
        }
    }

    @Override
    protected final void updatePosition() {
        switch (variant) {
        case 0:
            // Past 0.875 progress, variant 0 freezes its position at the last computed point
            // rather than reaching endX, endY and endZ exactly.
            if (currentProgress > 0.875f) {
                return;
            }
            x = lerp(startX, endX, mXInterpolator.getInterpolation(currentProgress));
            y = lerp(startY, endY, mYInterpolator.getInterpolation(currentProgress));
            z = lerp(startZ, endZ, mZInterpolator.getInterpolation(currentProgress));
            break;
        default:
            super.updatePosition();
            break;
        }
    }

    @Override
    protected final void updateScale() {
        switch (variant) {
        case 1:
        case 2:
        case 4:
        case 5:
            // These variants draw at a constant scale of 1, and variant 3 draws at 1.5, regardless
            // of startScale and endScale.
            scale = 1;
            break;
        case 3:
            scale = 1.5f;
            break;
        default:
            super.updateScale();
            break;
        }
    }
}
