/*
 * Rain-style particle whose timing, path, rotation, scale and alpha are chosen per instance by the
 * integer variant fixed at construction. Each overridden Particle hook switches on that variant,
 * handles the cases it knows and passes the rest to the superclass. The reset hooks pick start and
 * end values when a particle spawns, initInterpolator picks the curves, and the update hooks turn
 * currentProgress into the drawn x, y, angle, scale and alpha. Some hooks act only for certain
 * variants and do nothing otherwise, so a variant's behaviour is the sum of its cases across all
 * hooks.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.PolylineInterpolator;
import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

import java.util.Random;

public final class RainParticle extends Particle
{
    // Selects which particle behaviour this instance uses.
    public final int variant;

    public RainParticle(final int[] resourceIndexes, final int[] everyResourceCounts, final int[] resourceIds, final int variant)
    {
        super(resourceIndexes, everyResourceCounts, resourceIds);
        this.variant = variant;
    }

    @Override
    protected boolean isCustomAxisOfRotation()
    {
        return RainParticle.this.variant == 3 || (Object) this instanceof WillowParticle;
    }

    @Override
    protected boolean isFixedWidth()
    {
        return RainParticle.this.variant == 1 || RainParticle.this.variant == 3 || ((Object) this instanceof DandelionParticle);
    }

    @Override
    protected boolean isSupportProjectionRotation()
    {
        return RainParticle.this.variant == 2;
    }

    @Override
    protected void initInterpolator()
    {
        switch(RainParticle.this.variant)
        {
        case 0:
            // Variant 0 moves linearly in x but accelerates in y; AccelerateInterpolator with
            // factor 2 maps t to t to the fourth, so at half progress only one sixteenth of the
            // fall is done.
            mXInterpolator = new LinearInterpolator();
            mYInterpolator = new AccelerateInterpolator(2f);
            mZInterpolator = mXInterpolator;
            mScaleInterpolator = mXInterpolator;
            mAngleInterpolator = mXInterpolator;
            break;
            
        case 2:
            super.initInterpolator();
            mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
            break;
            
        case 3:
            mXInterpolator = new LinearInterpolator();
            // Variant 3 drives y and angle through polyline curves built from alternating 0 and 1
            // points, while x, z and scale stay linear.
            mYInterpolator = new PolylineInterpolator(0.0f,1f,0f,1f,0f,1f,0f);
            mZInterpolator = mXInterpolator;
            mScaleInterpolator = mXInterpolator;
            mAngleInterpolator = new PolylineInterpolator(0.0f,1f,0f,1f,0f);
            break;

        case 4:
            // One accelerating instance drives x, y, z and scale together, so all four move slowly
            // early and quickly late.
            AccelerateInterpolator ai = new AccelerateInterpolator(2f);
            mXInterpolator = ai;
            mYInterpolator = ai;
            mZInterpolator = ai;
            mScaleInterpolator = ai;
            mAlphaInterpolator = new TrapezoidInterpolator(0.0f,0.9f);
            mAngleInterpolator = new LinearInterpolator();
            break;
            
        default:
            super.initInterpolator();
            break;
        }
    }

    @Override
    protected void initMaxMinActiveTime()
    {
        switch(RainParticle.this.variant)
        {
        case 0:
            minActiveTime = 2000;
            maxActiveTime = 5000;
            break;

        case 2:
            minActiveTime = 10000;
            maxActiveTime = 14000;
            break;
            
        case 3:
            maxActiveTime = 10000;
            minActiveTime = 8000;
            break;
            
        case 4:
            maxActiveTime = 10000;
            minActiveTime = 4000;
            break;
            
        default:
            super.initMaxMinActiveTime();
            break;
        }
    }

    @Override
    protected boolean needReset()
    {
        // Variant 1 never resets and stays where it was placed; variants 0 and 2 reset once
        // currentActiveTime reaches activeTime, the others only once it passes it.
        switch(RainParticle.this.variant)
        {
        case 0:
            return currentActiveTime >= activeTime;

        case 1:
            return false;
            
        case 2:
            return currentActiveTime >= activeTime;
            
        case 3:
            return currentActiveTime > activeTime;
            
        default:
            return currentActiveTime > activeTime;
        }
    }

    @Override
    protected void resetAlpha()
    {
        // Only variant 0 picks an alpha here, from bounds 0.3 and 1; updateAlpha leaves it
        // untouched for that variant, so each drop keeps one opacity for its whole life.
        switch(RainParticle.this.variant)
        {
        case 0:
            alpha = getRandomValue(0.3f,1);
            break;
        }
    }

    @Override
    protected void resetCustomAxisOfRotation()
    {
        switch(RainParticle.this.variant)
        {
        case 3:
            // Start and end x and y are equal, so for variant 3 the axis runs along z through a
            // point at 80% of the texture width and half its height.
            customAxisStartX = getWidthPercentage(getTextureWidth()) * 0.8f;
            customAxisEndX = customAxisStartX;
            customAxisStartY = getHeightPercentage(getTextureHeight()) * 0.5f;
            customAxisEndY = customAxisStartY;
            customAxisEndZ = 1;
            break;
        }
    }

    @Override
    protected void resetFixedWidth()
    {
        switch(RainParticle.this.variant)
        {
        case 1:
            // Example: width 1080 and height 1920 give min 1080, times 0.8 is 864.
            fixedWidth = (int)(Math.min(width,height) * 0.8f);
            break;
            
        case 3:
            fixedWidth = (int) (width * 0.17f);
            break;
        }
    }

    @Override
    protected void resetProjectionAngle()
    {
        switch(RainParticle.this.variant)
        {
        case 2:
            Random random = mRandom;
            // nextFloat lies in [0, 1), so the doubled and shifted value lies in [-1, 1) and each
            // angle in [-360, 360); start and end are drawn independently.
            startProjectionAngle = ((random.nextFloat() * 2f - 1f) * 360f);
            endProjectionAngle = ((random.nextFloat() * 2f - 1f) * 360f);
            break;
            
        default:
            super.resetProjectionAngle();
            break;
        }
    }

    @Override
    protected void resetStartEndAngle()
    {
        switch(RainParticle.this.variant)
        {
        case 0:
            startAngle = 0;
            endAngle = 0;
            break;
            
        case 2:
            startAngle = 0;
            endAngle = ((mRandom.nextFloat() * 2f - 1f) * 720f);
            break;
            
        case 3:
            // Only startAngle is set, because variant 3's updateAngle reads startAngle alone.
            startAngle = 5.0f;
            break;
            
        case 4:
            startAngle = 0;
            endAngle = mRandom.nextFloat() * 360f * 5f;
            break;
            
        default:
            super.resetStartEndAngle();
            break;
        }
    }

    @Override
    protected void resetStartEndPosition()
    {
        switch(RainParticle.this.variant)
        {
        case 0:
            // Variant 0 falls straight: x and z stay fixed while y runs from 1.5 times yMax to
            // -yMax; with yMax 1 that is a travel of 2.5.
            startX = getRandomValue(-xMax,xMax);
            endX = startX;
            startY = 1.5f * yMax;
            endY = -yMax;
            startZ = getRandomValue(0,zMax);
            endZ = startZ;
            break;
            
        case 4:
            // Variant 4 starts beyond -xMax and between 0.7 and 1.2 yMax, ends between -xMax/2 and
            // 0 and below 0.6 yMax; z is left as it was.
            startX = getRandomValue(-xMax * 1.3f,-xMax);
            endX = getRandomValue(-xMax * 0.5f,0);
            startY = getRandomValue(yMax * 0.7f,yMax * 1.2f);
            endY = getRandomValue(0,yMax * 0.6f);
            break;
            
        default:
            super.resetStartEndPosition();
            break;
        }
    }

    @Override
    protected void resetStartEndScale()
    {
        switch(RainParticle.this.variant)
        {
        case 0:
            startScale = 1;
            endScale = 1;
            break;
            
        case 2:
            startScale = FloatOps.nextFloatInRange(mRandom,0.5f,0.5f);
            endScale = startScale;
            break;
            
        default:
            super.resetStartEndScale();
            break;
        }
    }

    @Override
    protected void resetStartEndX()
    {
        switch(RainParticle.this.variant)
        {
        case 2:
            startX = -xMax;
            endX = xMax;
            break;
            
        default:
            super.resetStartEndX();
            break;
        }
    }

    @Override
    protected void resetStartEndY()
    {
        switch(RainParticle.this.variant)
        {
        case 2:
            startY = -yMax;
            endY = yMax;
            break;
            
        default:
            super.resetStartEndY();
            break;
        }
    }

    @Override
    protected void updateAlpha()
    {
        switch(RainParticle.this.variant)
        {
        case 0:
            break;
            
        case 1:
            // Variant 1, variant 3 and any unlisted variant are drawn fully opaque; variants 2 and
            // 4 follow their trapezoid curve.
            alpha = 1;
            break;
            
        case 2:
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
    protected void updateAngle()
    {
        switch(RainParticle.this.variant)
        {
        case 1:
            angle = 0;
            break;
            
        case 3:
            // Example: an interpolated value of 0.5 gives 2.5 degrees, half of the 5 set as
            // startAngle.
            float value = mAngleInterpolator.getInterpolation(currentProgress);
            angle = startAngle * value;
            break;
            
        default:
            super.updateAngle();
            break;
        }
    }

    @Override
    protected void updatePosition()
    {
        switch(RainParticle.this.variant)
        {
        case 1:
            // Variant 1 is pinned at the xMax, -yMax corner, inset by fixedWidth minus 1 and
            // texture height minus 2 through the percentage helpers.
            x = xMax - getWidthPercentage(fixedWidth - 1);
            y = -yMax + getHeightPercentage(getTextureHeight() - 2);
            break;
            
        case 3:
            // x stays fixed, inset from xMax by the texture width, while y follows the polyline
            // curve around a base of 0.7 times yMax.
            x = xMax - getWidthPercentage(getTextureWidth());
            float yValue = mYInterpolator.getInterpolation(currentProgress);
            y = FloatOps.mulMulAdd(yValue,yMax,0.005f,yMax * 0.7f);
            break;
            
        default:
            super.updatePosition();
            break;
        }
    }

    @Override
    protected void updateScale()
    {
        switch(RainParticle.this.variant)
        {
        case 1:
            // Variants 1, 3 and 4 draw at constant scale 1, ignoring startScale and endScale.
            scale = 1;
            break;
            
        case 3:
            scale = 1f;
            break;
            
        case 4:
            scale = 1f;
            break;

        default:
            super.updateScale();
            break;
        }
    }
}
