/*
 * Particles that start at the frame edges or beyond and fly toward the origin, shrinking to
 * nothing while alpha follows a trapezoid capped at a random maximum. resetStartEndX picks one of
 * two spawn layouts and stores it in flag, which resetStartEndY reads, so X must be reset before
 * Y. The angle is derived from the spawn point and held for the whole flight.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class ShowerParticle extends Particle
{
    private boolean flag;
    private float maxAlpha;
    
    protected ShowerParticle(final int[] resourceIndexes, final int[] everyResourceCounts, final int[] resourceIds)
    {
        super(resourceIndexes,everyResourceCounts,resourceIds);
    }

    @Override
    protected void initInterpolator()
    {
        LinearInterpolator interpolator = new LinearInterpolator();
        mXInterpolator = interpolator;
        mYInterpolator = interpolator;
        mScaleInterpolator = interpolator;
        mAngleInterpolator = interpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.0f,0.75f);
        
    }

    @Override
    protected void initMaxMinActiveTime()
    {
        minActiveTime = 500;
        maxActiveTime = 2500;
    }

    @Override
    protected boolean needReset()
    {
        // endScale is 0, so a scale that has shrunk to 0 ends the life even before activeTime runs
        // out.
        return currentActiveTime > activeTime || scale <= 0;
    }

    @Override
    protected void resetAlpha()
    {
        maxAlpha = FloatOps.nextFloatInRange(mRandom,0.7f,0.3f);
    }

    @Override
    protected void resetStartEndAngle()
    {
        startAngle = 0;
        // A near-zero startY skips the division and leaves the angle at 0.
        if(Math.abs(startY) > 1e-6)
        {
            // Example: startX 1 and startY -1 give atan(1) = 45 degrees; the y<0, x>0 branch makes
            // it 135, and the negation below gives -135.
            startAngle = (float)(Math.atan(Math.abs(startX) / Math.abs(startY)) * 180 / Math.PI);
            if(startY < 0 && startX > 0)
            {
                startAngle = 180 - startAngle;
            }
            else if(startY < 0 && startX < 0)
            {
                startAngle = 180 + startAngle;
            }
            else if(startY > 0 && startX < 0)
            {
                startAngle = 360 - startAngle;
            }
        }
        startAngle = -startAngle;
        endAngle = startAngle;
    }

    @Override
    protected void resetStartEndScale()
    {
        startScale = FloatOps.nextFloatInRange(mRandom,0.4f,1f);
        endScale = 0;
    }

    @Override
    protected void resetStartEndX()
    {
        flag = mRandom.nextBoolean();
        if(flag)
        {
            startX = FloatOps.nextFloatScaled(mRandom,2f,1f) * xMax;
        }
        else
        {
            // The other layout pins x to one side edge and lets y vary instead.
            startX = mRandom.nextBoolean()?-xMax:xMax;
        }
        endX = 0;
    }

    @Override
    protected void resetStartEndY()
    {
        if(flag)
        {
            // Magnitude lies in [xMax, 3 xMax), then the sign is chosen at random.
            startY = xMax + mRandom.nextFloat() * 2f * xMax;
            startY = mRandom.nextBoolean()?-startY:startY;
        }
        else
        {
            startY = FloatOps.nextFloatScaled(mRandom,2f,1f) * yMax;
        }
        endY = 0;
    }

    @Override
    protected void updateAlpha()
    {
        // maxAlpha from resetAlpha scales the trapezoid, so the peak opacity differs per particle.
        alpha = maxAlpha * mAlphaInterpolator.getInterpolation(currentProgress);
    }
}
