/*
 * Moves a feather down from the top bound along a cubic Bezier curve and fades it in and out; the
 * curve's start, end and two control points are drawn at random on each reset. init creates the
 * four points, initInterpolator gives the control points to a BezierInterpolator, resetStartEndX
 * and resetStartEndY refill the points, and updatePosition samples the curve at the current
 * progress. In every switch both branches do the same thing except in resetStartEndZ, where
 * variant 0 limits depth to between 0 and zMax/8. A reset is requested once the feather falls
 * below -yMax or leaves either side.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.BezierInterpolator;
import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class FeatherParticle extends Particle {
    /**
     * Copied from the constructor's type argument after the super constructor returns; it selects
     * the switch branches below.
     */
    public final int variant;
    private BezierInterpolator mBezierInterpolator;
    /**
     * Curve endpoints and control points, in the same units as x and y; they are mutated in place
     * on every reset rather than replaced.
     */
    private PointF mStart, mEnd, mControl1, mControl2;

    @Override
    protected final void init() {
        switch (variant) {
            case 0:
                // super.init runs first, then the points are allocated; the control points sit at
                // the (-xMax, yMax) and (xMax, -yMax) corners until the first resetStartEndX
                // randomizes them.
                super.init();
                mStart = new PointF();
                mEnd = new PointF();
                mControl1 = new PointF(-xMax, yMax);
                mControl2 = new PointF(xMax, -yMax);
                break;
            default:
                super.init();
                mStart = new PointF();
                mEnd = new PointF();
                mControl1 = new PointF(-xMax, yMax);
                mControl2 = new PointF(xMax, -yMax);
                break;
        }
    }

    @Override
    protected final void initInterpolator() {
        switch (variant) {
            case 0:
                // The X and Y interpolators are assigned, but the position comes from the Bezier
                // curve in updatePosition.
                mXInterpolator = new DecelerateInterpolator();
                LinearInterpolator interpolator = new LinearInterpolator();
                mYInterpolator = interpolator;
                mZInterpolator = interpolator;
                mScaleInterpolator = interpolator;
                mAngleInterpolator = interpolator;
                // Built from the existing control point objects, so init must have created them
                // before this runs.
                mBezierInterpolator = new BezierInterpolator(mControl1, mControl2);
                mAlphaInterpolator = new TrapezoidInterpolator(1 / 12F, 1F);
                break;
            default:
                mXInterpolator = new DecelerateInterpolator();
                interpolator = new LinearInterpolator();
                mYInterpolator = interpolator;
                mZInterpolator = interpolator;
                mScaleInterpolator = interpolator;
                mAngleInterpolator = interpolator;
                mBezierInterpolator = new BezierInterpolator(mControl1, mControl2);
                mAlphaInterpolator = new TrapezoidInterpolator(1 / 12F, 1F);
                break;
        }
    }

    @Override
    protected final void initMaxMinActiveTime() {
        switch (variant) {
            case 0:
                // Lifetime of 6 to 12 seconds.
                minActiveTime = 6 * 1000;
                maxActiveTime = 12 * 1000;
                break;
            default:
                minActiveTime = 6 * 1000;
                maxActiveTime = 12 * 1000;
                break;
        }
    }

    @Override
    protected final boolean needReset() {
        boolean flag = true;
        switch (variant) {
            case 0:
                // out of top or bottom, out of left or right
                flag = y < -yMax || Math.abs(x) > xMax;
                break;
            default:
                // out of top or bottom, out of left or right
                flag = y < -yMax || Math.abs(x) > xMax;
                break;
        }
        return flag;
    }

    @Override
    protected final void resetStartEndAngle() {
        switch (variant) {
            case 0:
                // Up to two full turns, e.g. a random 0.25 gives 180.
                endAngle = (mRandom.nextFloat() * 360) * 2;
                startAngle = 0;
                break;
            default:
                endAngle = (mRandom.nextFloat() * 360) * 2;
                startAngle = 0;
                break;
        }
    }

    @Override
    protected final void resetStartEndScale() {
        // no need scale change
        switch (variant) {
            case 0:
                // Scale is held at 1 from start to end.
                endScale = startScale = 1;
                break;
            default:
                endScale = startScale = 1;
                break;
        }
    }

    @Override
    protected final void resetStartEndX() {
        // random values in [-1, 1) scaled to the visible range
        switch (variant) {
            case 0: {
                // startX falls in [-xMax, xMax) and endX adds another offset in that range, so
                // endX can reach about ±2xMax; with xMax 1, a start of 0.5 and an offset of -0.8
                // give -0.3.
                startX = (mRandom.nextFloat() * 2 - 1) * xMax;
                endX = (mRandom.nextFloat() * 2 - 1) * xMax + startX;

                mStart.x = startX;
                mEnd.x = endX;

                // Control points can be anywhere in the visible rectangle, so each path bends
                // differently.
                mControl1.x = (mRandom.nextFloat() * 2 - 1) * xMax;
                mControl1.y = (mRandom.nextFloat() * 2 - 1) * yMax;

                mControl2.x = (mRandom.nextFloat() * 2 - 1) * xMax;
                mControl2.y = (mRandom.nextFloat() * 2 - 1) * yMax;

                // The mutated control points are handed to the interpolator again so the new curve
                // takes effect.
                mBezierInterpolator.resetControlPoint(mControl1, mControl2);
                break;
            }
            default: {
                startX = (mRandom.nextFloat() * 2 - 1) * xMax;
                endX = (mRandom.nextFloat() * 2 - 1) * xMax + startX;

                mStart.x = startX;
                mEnd.x = endX;

                mControl1.x = (mRandom.nextFloat() * 2 - 1) * xMax;
                mControl1.y = (mRandom.nextFloat() * 2 - 1) * yMax;

                mControl2.x = (mRandom.nextFloat() * 2 - 1) * xMax;
                mControl2.y = (mRandom.nextFloat() * 2 - 1) * yMax;

                mBezierInterpolator.resetControlPoint(mControl1, mControl2);
                break;
            }
        }
    }

    @Override
    protected final void resetStartEndY() {
        switch (variant) {
            case 0:
                startY = yMax;
                // The curve ends below the bottom bound by twice the texture height in y units;
                // textureHeight 100, height 2000 and yMax 1 give -1.1.
                endY = -startY - getTextureHeight() * 2f / height * yMax;

                mStart.y = startY;
                mEnd.y = endY;
                break;
            default:
                startY = yMax;
                endY = -startY - getTextureHeight() * 2f / height * yMax;

                mStart.y = startY;
                mEnd.y = endY;
                break;
        }
    }

    @Override
    protected final void resetStartEndZ() {
        switch (variant) {
            case 0:
                // startZ equals endZ, so depth is constant over the flight; variant 0 draws it
                // from 0 to zMax/8 and other variants from 0 to zMax.
                startZ = endZ = getRandomValue(0, zMax / 8f);
                break;
            default:
                startZ = endZ = getRandomValue(0, zMax);
                break;
        }
    }

    @Override
    protected final void updateAlpha() {
        switch (variant) {
            case 0:
                // Opacity follows the TrapezoidInterpolator(1/12, 1) curve over currentProgress.
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
            default:
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
        }
    }

    @Override
    protected final void updatePosition() {
        switch (variant) {
            case 0: {
                // translate
                PointF point = mBezierInterpolator.evaluate(currentProgress, mStart, mEnd);
                x = point.x;
                y = point.y;
                // z is interpolated, but it stays at startZ because both ends match.
                if (mZInterpolator != null) {
                    float zProgress = mZInterpolator.getInterpolation(currentProgress);
                    z = lerp(startZ, endZ, zProgress);
                }
                break;
            }
            default: {
                PointF point = mBezierInterpolator.evaluate(currentProgress, mStart, mEnd);
                x = point.x;
                y = point.y;
                if (mZInterpolator != null) {
                    float zProgress = mZInterpolator.getInterpolation(currentProgress);
                    z = lerp(startZ, endZ, zProgress);
                }
                break;
            }
        }
    }

    /**
     * Uses the three-argument base constructor; type is stored as variant only after that call
     * returns.
     */
    public FeatherParticle(int[] texturesArray, int[] textureWidthArray, int[] textureHeightArray, int type) {
        super(texturesArray, textureWidthArray, textureHeightArray);
        this.variant = type;
    }
}
