/*
 * Shares one particle class among several live effects: the variant fixed at construction decides,
 * in each override, which interpolators, lifetime bounds, start and end values and per-frame
 * updates apply. Where a variant has no case of its own, the Particle base behaviour is used. The
 * reset hooks fill the start and end values, the update hooks turn currentProgress into position,
 * angle, scale and alpha, and needReset reports when a lifetime is over. Variant 4, set only by
 * the five-argument constructor, keeps a spot and size chosen by type, and some of its types
 * slowly spin.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.PolylineInterpolator;
import com.quadevia.launcher.liveEffect.SinInterpolator;
import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 多种特效共用的Particle，通过variant选择不同的Interpolator和运动方式
 */
public final class Peach1Particle extends Particle {

    /**
     * Chooses the branch in every override; values 0 to 4 have cases of their own, and any other
     * value falls through to the default branches.
     */
    public final int variant; // 变体

    public Peach1Particle(int[] positionAndVelocityArray, int[] axisArray, int[] angleStartEndArray, int variant) {
        super(positionAndVelocityArray, axisArray, angleStartEndArray);
        this.variant = variant;
    }

    // 该构造器固定使用变体4
    public Peach1Particle(int[] positionAndVelocityArray, int[] axisArray, int[] angleStartEndArray, int type, int[] typeArray) {
        // The type and typeArray go to the base together with true; type then chooses the size in
        // resetFixedWidth and the placement in updatePosition.
        super(positionAndVelocityArray, axisArray, angleStartEndArray, type, typeArray, true);
        this.variant = 4;
    }

    @Override
    protected final void resetCustomAxisOfRotation() {
        // Only variant 0 defines a custom axis, and its X and Y ends equal their starts, so the
        // axis does not move during the lifetime. Y is the texture's share of the view height,
        // e.g. 300 / 1500 = 0.2.
        switch (variant) {
            case 0:
                customAxisStartX = customAxisEndX = -getWidthPercentage(getTextureWidth());
                customAxisStartY = customAxisEndY = getTextureHeight() * 1.0f / height;
                customAxisEndZ = 1.0f;
                break;
            default:
                break; // 没有定义自定义旋转轴
        }
    }

    @Override
    protected final boolean isCustomAxisOfRotation() {
        // Variant 0 reports a custom axis, matching the values set in resetCustomAxisOfRotation.
        switch (variant) {
            case 0:
                return true;
            default:
                return (Object) this instanceof WillowParticle;
        }
    }

    @Override
    protected final void initInterpolator() {
        // Each case sets only the interpolators its update hooks read. Variant 0 sets no alpha
        // interpolator because updateAlpha fixes its alpha at 1, and variant 4 takes the base set.
        switch (variant) {
            case 0:

                mXInterpolator = new LinearInterpolator();
                mYInterpolator = new PolylineInterpolator(0, 1f, 0, 1f, 0, 1f, 0);
                mZInterpolator = mXInterpolator;
                mScaleInterpolator = mXInterpolator;
                mAngleInterpolator = new PolylineInterpolator(0, 1f, 0, 1f, 0);

                break;
            case 1:

                // One linear instance serves five channels, which works because LinearInterpolator
                // keeps no per-call state.
                LinearInterpolator interpolator = new LinearInterpolator();
                mYInterpolator = mXInterpolator = interpolator;
                mScaleInterpolator = mZInterpolator = interpolator;
                mAngleInterpolator = interpolator;
                mAlphaInterpolator = new TrapezoidInterpolator(1f / 8, 1);
                break;
            case 2:

                mXInterpolator = new LinearInterpolator();
                mYInterpolator = new LinearInterpolator();
                mScaleInterpolator = new AccelerateDecelerateInterpolator();
                mAngleInterpolator = new LinearInterpolator();
                mAlphaInterpolator = new TrapezoidInterpolator(1f / 8, 1);

                break;
            case 3:

                // In variant 3, x, y and angle follow SinInterpolator curves. z moves from zMax +
                // 1 to 0, slowly at first and faster toward the end.
                mXInterpolator = new SinInterpolator(2);
                mYInterpolator = new SinInterpolator(2);
                mZInterpolator = new AccelerateInterpolator();
                mScaleInterpolator = new LinearInterpolator();
                mAngleInterpolator = new SinInterpolator(3);
                mAlphaInterpolator = new TrapezoidInterpolator(1f / 10, 7f / 8);

                break;
            default:
                super.initInterpolator();
                break;
        }
    }

    @Override
    public final float getMaxYaw() {
        // Only variant 3 gets a yaw and pitch range of 2, which goes with its gravity-sensor
        // support; every other variant reports 0.
        switch (variant) {
            case 3:
                return 2.0f;
            default:
                return 0.0f;
        }
    }

    @Override
    public final float getMaxPitch() {
        switch (variant) {
            case 3:
                return 2.0f;
            default:
                return 0.0f;
        }
    }

    // 变体3受重力影响
    @Override
    protected final boolean isSupportGravitySensor() {
        switch (variant) {
            case 3:
                return true;
            default:
                return (Object) this instanceof WillowParticle;
        }
    }

    // 初始化
    @Override
    protected final void init() {
        switch (variant) {
            case 3:
                super.init();
                break;
            default:
                super.init();
                break;
        }
    }

    @Override
    protected final void initMaxMinActiveTime() {
        // Lifetime bounds per variant, in the units activeTime is counted in; e.g. variant 2 lives
        // between 10000 and 20000.
        switch (variant) {
            case 0:
                maxActiveTime = 10000;
                minActiveTime = 8000;
                break;
            case 1:
                minActiveTime = 8000;
                maxActiveTime = 16000;
                break;
            case 2:
                minActiveTime = 10000;
                maxActiveTime = 20000;
                break;
            case 3:
                // Variant 3 fills in defaults only while a bound is still 0, so bounds set before
                // this call are kept.
                if (maxActiveTime == 0 || minActiveTime == 0) {
                    minActiveTime = 10000;
                    maxActiveTime = 20000;
                }
                break;
            default:
                super.initMaxMinActiveTime();
                break;
        }
    }

    @Override
    protected final boolean needReset() {
        // Variants 0 and 1 reset once the elapsed time passes activeTime, and 2 and 3 already when
        // it is reached. Every other variant, 4 included, never asks for a reset.
        switch (variant) {
            case 0:
            case 1:
                return currentActiveTime > activeTime;
            case 2:
            case 3:
                return currentActiveTime >= activeTime;
            default:
                return false;
        }
    }

    @Override
    protected final void resetStartEndScale() {
        switch (variant) {
            case 1:
                // Variant 1 draws one scale and uses it for both ends, so the particle keeps its
                // size for its whole life.
                startScale = endScale = FloatOps.nextFloatInRange(mRandom, 0.6f, 0.5f);
                break;
            case 2:
            case 3:
                startScale = endScale = 1.0f;
                break;
            default:
                super.resetStartEndScale();
                break;
        }
    }

    @Override
    protected final void resetStartEndX() {
        switch (variant) {
            case 1:
                startX = FloatOps.nextFloatScaled(mRandom, 2f, 1f) * xMax;
                endX = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(mRandom, 2f, 1f), xMax, 2f, startX);
                break;
            case 2:
                // Variant 2 narrows the start to 7/8 of the xMax-scaled draw.
                startX = FloatOps.nextFloatScaled(mRandom, 2f, 1f) * xMax * 7f / 8;
                endX = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(mRandom, 2f, 1f), xMax, 6f, startX);
                break;
            default:
                super.resetStartEndX();
                break;
        }
    }

    @Override
    protected final void resetStartEndY() {
        switch (variant) {
            case 1:
                // Variant 1 runs from -yMax to 1.1·yMax, e.g. -1 to 1.1 for yMax = 1; variant 2
                // goes the other way, from yMax to -1.2·yMax.
                startY = -yMax;
                endY = yMax * 1.1f;
                break;
            case 2:
                startY = yMax;
                endY = -yMax * 1.2f;
                break;
            default:
                super.resetStartEndY();
                break;
        }
    }

    @Override
    protected final void resetStartEndAngle() {
        switch (variant) {
            case 0:
                // Variant 0 sets only startAngle, which updateAngle scales by the polyline output.
                // Variant 1 leaves the angles alone because its updateAngle pins the angle at 0.
                startAngle = -5;
                break;
            case 1:
                break;
            case 2:
                startAngle = 0;
                // (2r - 1)·360 spans -360 to 360, e.g. r = 0.75 gives 180.
                endAngle = (2 * mRandom.nextFloat() - 1) * 360;
                break;
            case 3:
                startAngle = getRandomValue(-60, 60);
                endAngle = getRandomValue(-60, 60);
                break;
            default:
                super.resetStartEndAngle();
                break;
        }
    }

    @Override
    protected final void resetSpeedAngle() {
        switch (variant) {
            case 4:
                // Only variant 4 sets a spin step, ±0.5 per update. No base reset runs for the
                // other variants, so their speedAngle stays as it was.
                speedAngle = mRandom.nextBoolean() ? 0.5f : -0.5f;
                break;
        }
    }

    @Override
    protected final void resetAxis() {
        switch (variant) {
            case 2:
                // axisX and axisY are each ±1 on their own and axisZ is 0, which gives one of four
                // diagonal axes in the x-y plane.
                axisX = mRandom.nextBoolean() ? 1 : -1;
                axisY = mRandom.nextBoolean() ? 1 : -1;
                axisZ = 0;
                break;
            case 3:
                // Variant 3 starts out turning about the z axis; updateAngle then rewrites axisX
                // and axisY each frame.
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
    protected final void resetStartEndPosition() {
        switch (variant) {
            case 3:
                // Variant 3 sets all three coordinates here instead of taking the base path. Each
                // end is its start plus a draw of its own, so a particle drifts relative to where
                // it began.
                startX = getRandomValue(-xMax / 4, xMax / 4);
                endX = startX + getRandomValue(-xMax * 0.2f, xMax * 0.2f);

                startY = getRandomValue(-yMax / 4, yMax / 4);
                endY = startY + getRandomValue(-yMax * 0.2f, yMax * 0.2f);

                startZ = zMax + 1;
                endZ = 0;
                break;
            default:
                super.resetStartEndPosition();
                break;
        }
    }

    @Override
    protected final void resetStartEndZ() {
        switch (variant) {
            case 1:
                // Variant 1 keeps one depth for the whole life, because startZ equals endZ.
                endZ = startZ = getRandomValue(0, zMax);
                break;
            default:
                super.resetStartEndZ();
                break;
        }
    }

    @Override
    protected final void resetFixedWidth() {
        switch (variant) {
            case 4:
                // The width is a fraction of the shorter view side, truncated. For 1080 x 1920,
                // type 0 gives 540, type 1 gives 469, types 2 and 5 give 135, types 3 and 6 give
                // 166 and type 4 gives 127; other types keep the earlier value.
                switch (type) {
                    case 0:
                        fixedWidth = (int) (Math.min(width, height) / 2f);
                        break;
                    case 1:
                        fixedWidth = (int) (Math.min(width, height) / 2.3f);
                        break;
                    case 2:
                    case 5:
                        fixedWidth = (int) (Math.min(width, height) / 8f);
                        break;
                    case 3:
                    case 6:
                        fixedWidth = (int) (Math.min(width, height) / 6.5f);
                        break;
                    case 4:
                        fixedWidth = (int) (Math.min(width, height) / 8.5f);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected final boolean isFixedWidth() {
        switch (variant) {
            // Variant 4 always reports a fixed width, so the sizes from resetFixedWidth apply to
            // it.
            case 4:
                return true;
            default:
                return (Object) this instanceof DandelionParticle;
        }
    }

    @Override
    protected final void updateScale() {
        // Variants 0 and 4 hold scale at 1 and variant 2 leaves scale untouched each frame; 1 and
        // the rest use the base update.
        switch (variant) {
            case 0:
                scale = 1.0f;
                break;
            case 1:
                super.updateScale();
                break;
            case 2:
                break;
            case 4:
                scale = 1.0f;
                break;
            default:
                super.updateScale();
                break;
        }
    }

    @Override
    protected final void updatePosition() {
        switch (variant) {
            case 0:
                // Variant 0 pins x at a spot worked out from -xMax and the texture width, so only
                // y moves, following the polyline output combined through FloatOps with yMax, 0.01
                // and 0.7·yMax.
                x = -xMax + 0.9f * getWidthPercentage(getTextureWidth());
                y = FloatOps.mulMulAdd(mYInterpolator.getInterpolation(currentProgress), yMax, 0.01f, yMax * 0.7f);
                break;
            case 2:
                super.updatePosition();
                // Variant 2 refreshes mBound after the base has moved the particle, so the bound
                // follows the new x and y.
                getBound(mBound, x, y);
                break;
            case 3:
                // After 7/8 of the lifetime, variant 3 stops moving and keeps its last position.
                if (currentProgress <= 7f / 8) {
                    x = lerp(startX, endX, mXInterpolator.getInterpolation(currentProgress));
                    y = lerp(startY, endY, mYInterpolator.getInterpolation(currentProgress));
                    z = lerp(startZ, endZ, mZInterpolator.getInterpolation(currentProgress));
                }
                break;
            case 4:
                // Variant 4 places each type at a fixed spot set in from a corner by multiples of
                // the texture size. For type 0, a texture 200 wide in a width of 1000 with xMax 1
                // gives x = 1 - 0.2·7/8 = 0.825, and a height of 300 in 1500 with yMax 1 gives y =
                // 0.8. Types 0, 2, 3 and 4 are set in from the positive corner, and 1, 5 and 6
                // from the negative one.
                switch (type) {
                    case 0:
                        x = xMax - getTextureWidth() * 1f / width * xMax * 7f / 8;
                        y = yMax - getTextureHeight() * 1f / height * yMax;
                        break;
                    case 1:
                        x = -xMax + getTextureWidth() * 1f / width * xMax * 7f / 8;
                        y = -yMax + getTextureHeight() * 1f / height * yMax;
                        break;
                    case 2:
                        x = xMax - getTextureWidth() * 1.5f / width * xMax;
                        y = yMax - getTextureHeight() * 3f / height * yMax;
                        break;
                    case 3:
                        x = xMax - getTextureWidth() * 1.2f / width * xMax;
                        y = yMax - getTextureHeight() * 4f / height * yMax;
                        break;
                    case 4:
                        x = xMax - getTextureWidth() * 3.5f / width * xMax;
                        y = yMax - getTextureHeight() * 1.5f / height * yMax;
                        break;
                    case 5:
                        x = -xMax + getTextureWidth() * 0.8f / width * xMax;
                        y = -yMax + getTextureHeight() * 3f / height * yMax;
                        break;
                    case 6:
                        x = -xMax + getTextureWidth() * 1f / width * xMax;
                        y = -yMax + getTextureHeight() * 1.2f / height * yMax;
                        break;
                }
                break;
            default:
                super.updatePosition();
                break;
        }
    }

    @Override
    protected final void updateAngle() {
        switch (variant) {
            case 0:
                // Variant 0 scales the fixed start of -5 by the polyline output, so an output of 1
                // gives -5 and an output of 0 gives 0.
                angle = startAngle * mAngleInterpolator.getInterpolation(currentProgress);
                break;
            case 1:
                angle = 0.0f;
                break;
            case 3:
                if (currentProgress <= 7f / 8) {
                    // Both axis components come from mXInterpolator, so the tilt axis stays on the
                    // x = y diagonal while axisZ stays 1. Like the position, the angle freezes
                    // after 7/8.
                    axisX = mXInterpolator.getInterpolation(currentProgress) * 0.5f;
                    axisY = mXInterpolator.getInterpolation(currentProgress) * 0.5f;
                    super.updateAngle();
                }
                break;
            case 4:
                switch (type) {
                    // Types 0 and 1 stay upright, and the other types turn by speedAngle on each
                    // update.
                    case 0:
                    case 1:
                        angle = 0;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // 累计角度超过360度后归零
                        if (Math.abs(angle += speedAngle) > 360) {
                            // Starting from 0 with a step of 0.5, this happens on the 721st
                            // update, when |angle| reaches 360.5.
                            angle = 0;
                        }
                        break;
                }
                break;
            default:
                super.updateAngle();
                break;
        }
    }

    @Override
    protected final void updateAlpha() {
        // Variants 1 to 3 fade along their trapezoid alpha curve; 0, 4 and any other value stay
        // fully opaque.
        switch (variant) {
            case 0:
                alpha = 1.0f;
                break;
            case 1:
            case 2:
            case 3:
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
            default:
                alpha = 1.0f;
                break;
        }
    }
}
