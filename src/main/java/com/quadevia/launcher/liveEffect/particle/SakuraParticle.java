/*
 * Particle that follows a Bezier path from y = yMax to y = -yMax, with start x, end x and both
 * control points drawn again on each respawn. resetStartEndX and resetStartEndY write into the
 * long-lived mStart, mEnd and control PointF objects, which updatePosition hands to the
 * BezierInterpolator each frame. A particle is reset only after it leaves the frame, not when a
 * time limit passes.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.support.v4.media.FloatOps;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.BezierInterpolator;
import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class SakuraParticle extends Particle
{
    private PointF mStart;
    private PointF mEnd;
    private BezierInterpolator mBezierInterpolator;

    private PointF mControl1;
    private PointF mControl2;

    protected SakuraParticle(final int[] resourceIndexes, final int[] everyResourceCounts, final int[] resourceIds)
    {
        super(resourceIndexes,everyResourceCounts,resourceIds);
    }

    @Override
    protected void init()
    {
        super.init();
        mStart = new PointF();
        mEnd = new PointF();
        // The first control points sit at opposite corners; resetStartEndX overwrites their
        // coordinates in place on every respawn.
        mControl1 = new PointF(-xMax,yMax);
        mControl2 = new PointF(xMax,-yMax);
    }

    @Override
    protected void initInterpolator()
    {
        mXInterpolator = new DecelerateInterpolator();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        mYInterpolator = linearInterpolator;
        mZInterpolator = mXInterpolator;
        mScaleInterpolator = linearInterpolator;
        mAngleInterpolator = linearInterpolator;
        mBezierInterpolator = new BezierInterpolator(mControl1,mControl2);
        mAlphaInterpolator = new TrapezoidInterpolator(0.083333336f,1.0f);
    }

    @Override
    protected void initMaxMinActiveTime()
    {
        minActiveTime = 8000;
        maxActiveTime = 16000;
    }
    
    @Override
    protected boolean needReset()
    {
        // Lifetime ends when the path carries the particle below -yMax or past xMax on either
        // side.
        return y < -yMax || Math.abs(x) > xMax;
    }
        
    @Override
    protected void resetStartEndAngle()
    {
        startAngle = 0;
        endAngle = mRandom.nextFloat() * 360f * 2f;
    }

    @Override
    protected void resetStartEndScale()
    {
        startScale = 1;
        endScale = 1;
    }

    @Override
    protected void resetStartEndX()
    {
        startX = FloatOps.nextFloatScaled(mRandom,2f,1f) * xMax;
        // endX is an offset added to startX, not an absolute position.
        endX = FloatOps.nextFloatScaled(mRandom,2f,1f) * xMax + startX;
        mStart.x = startX;
        mEnd.x = endX;
        mControl1.x = FloatOps.nextFloatScaled(mRandom,2f,1f) * xMax;
        mControl1.y = FloatOps.nextFloatScaled(mRandom,2f,1f) * yMax;
        mControl2.x = FloatOps.nextFloatScaled(mRandom,2f,1f) * xMax;
        mControl2.y = FloatOps.nextFloatScaled(mRandom,2f,1f) * yMax;
        // The control points are mutated in place and passed back through resetControlPoint so the
        // curve uses this respawn's points.
        mBezierInterpolator.resetControlPoint(mControl1,mControl2);
    }

    @Override
    protected void resetStartEndY()
    {
        startY = yMax;
        endY = -yMax;
        mStart.y = startY;
        mEnd.y = endY;
    }

    @Override
    protected void updateAlpha()
    {
       alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }
    
    @Override
    protected void updatePosition()
    {
        // x and y come only from the Bezier evaluation at currentProgress, so mXInterpolator and
        // mYInterpolator do not move this particle.
        PointF pointF = mBezierInterpolator.evaluate(currentProgress,mStart,mEnd);
    
        x = pointF.x;
        y = pointF.y;
        
        TimeInterpolator interpolator = mZInterpolator;
        
        if(interpolator != null)
        {
            float interpolation = interpolator.getInterpolation(currentProgress);
            // startZ equals endZ, so z stays at its spawn depth whatever the interpolation.
            z = lerp(startZ,endZ,interpolation);
        }
    }

    @Override
    protected void resetStartEndZ()
    {
        startZ = getRandomValue(0,zMax);
        endZ = startZ;
    }
}
