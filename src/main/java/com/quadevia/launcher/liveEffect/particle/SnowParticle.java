/*
 * Sets up one snow-style particle whose behaviour depends on the final variant field. The
 * four-argument constructor takes variant from the caller; the five-argument one fixes it at 5 and
 * passes a type. Each override of a base Particle hook switches on variant, and for variant 5 and
 * some defaults also on type. Each branch either writes fields itself or defers to the base
 * implementation. The init methods set interpolators and lifetime bounds, the reset methods pick
 * start and end angle, position, scale and widths, and the update methods turn currentProgress
 * into alpha, angle, scale and position, so a variant's choices across these methods have to
 * agree.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

import java.util.Random;

public final class SnowParticle extends Particle {
    /**
     * Selects the branch that every override below takes; being final, it fixes one behaviour for
     * the particle's whole life.
     */
    public final int variant;

    @Override
    protected final boolean isLimitWidth()
    {
        // Only variant 5 with type 0 limits width, and resetLimitWidth is where minWidth and
        // maxWidth are filled for that same case.
        switch(variant) {
        default:
            return false;

        case 5:
            return type == 0;
        }
    }

    @Override
    protected final boolean isSupportProjectionRotation()
    {
        // Only variant 2 reports projection rotation; every other value returns false.
        switch(variant) {
        default:
            return false;

        case 2: // '\002'
            return true;
        }
    }

    @Override
    protected final void resetLimitWidth()
    {
        switch(variant) {
        default:
            break;

        // For variant 5 type 0 the bounds are fractions of width: width 1080 gives minWidth 90 and
        // maxWidth 180. Every other case leaves both fields untouched.
        case 5:
            if(type == 0)
            {
                minWidth = (int)(width / 12F);
                maxWidth = (int)(width / 6F);
                return;
            }
            break;
        }
    }

    @Override
    protected final void updateAlpha()
    {
        // Variants 1 to 4 and variant 5 type 0 read alpha from mAlphaInterpolator at
        // currentProgress, so they rely on initInterpolator having set it; variant 0 and unlisted
        // values stay fully opaque.
        switch(variant) {
        default:
            alpha = 1.0F;
            break;

        case 1: // '\001'
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;

        case 2: // '\002'
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;

        case 3: // '\003'
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;

        case 4: // '\004'
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;

        case 5:
            // A type other than 0 or 1 returns without writing alpha, so alpha keeps its previous
            // value.
            switch(type) {
            default:
                return;

            case 0: // '\0'
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                return;

            case 1: // '\001'
                alpha = 1.0F;
                return;
            }
        }
    }

    @Override
    protected final void updateAngle()
    {
        // Variant 3 pins the angle at 0, which is why its resetStartEndAngle branch leaves
        // startAngle and endAngle alone.
        switch(variant) {
        default:
            super.updateAngle();
            break;

        case 1: // '\001'
            super.updateAngle();
            break;

        case 3: // '\003'
            angle = 0.0F;
            break;
        }
    }

    @Override
    protected final void updatePosition()
    {
        switch(variant) {
        default:
            super.updatePosition();
            break;

        // Variant 3 moves as the base does, then passes mBound and the new x and y to getBound
        // after every position update.
        case 3: // '\003'
            super.updatePosition();
            getBound(mBound, x, y);
            break;
        }
    }

    @Override
    protected final void updateScale()
    {
        // Variants 1 and 4 draw at scale 1 whatever startScale and endScale are; variant 3 writes
        // nothing, so scale keeps its previous value.
        switch(variant) {
        default:
            super.updateScale();
            break;

        case 1: // '\001'
            scale = 1.0F;
            break;

        case 3: // '\003'
            break;

        case 4: // '\004'
            scale = 1.0F;
            break;
        }
    }

    /**
     * snowVariant becomes the variant. Values outside 0 to 5 take every default branch.
     */
    public SnowParticle(int texture_width[], int texture_height[], int texture[], int snowVariant)
    {
        super(texture_width, texture_height, texture);
        variant = snowVariant;
    }

    /**
     * type goes to the base constructor, while variant is always 5.
     */
    public SnowParticle(int texture_width[], int texture_height[], int texture[], int type, int texture_offset[])
    {
        super(texture_width, texture_height, texture, type, texture_offset, true);
        variant = 5;
    }

    @Override
    protected final void initInterpolator()
    {
        // Variant 5 and any unlisted value keep the base interpolators and add a two-argument
        // TrapezoidInterpolator for alpha; variant 2 uses a one-argument one instead.
        switch(variant) {
        default:
            super.initInterpolator();
            mAlphaInterpolator = new TrapezoidInterpolator(0.0F, 0.125F);
            break;

        case 2: // '\002'
            super.initInterpolator();
            mAlphaInterpolator = new TrapezoidInterpolator(0.125F);
            break;

        // Variant 0 sets no alpha interpolator, which is fine because updateAlpha never reads one
        // for variant 0. mZInterpolator shares the X instance, which is harmless since
        // LinearInterpolator holds no state.
        case 0: // '\0'
            mXInterpolator = new LinearInterpolator();
            mYInterpolator = new LinearInterpolator();
            mZInterpolator = mXInterpolator;
            mScaleInterpolator = new AccelerateDecelerateInterpolator();
            mAngleInterpolator = new LinearInterpolator();
            break;

        // Variant 1 does not assign mZInterpolator here.
        case 1: // '\001'
            mXInterpolator = new LinearInterpolator();
            mYInterpolator = new LinearInterpolator();
            mScaleInterpolator = new LinearInterpolator();
            mAngleInterpolator = new LinearInterpolator();
            mAlphaInterpolator = new TrapezoidInterpolator(0.16666667F, 1.0F);
            break;

        case 3: // '\003'
            // One stateless LinearInterpolator instance serves x, y, scale and angle.
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            mXInterpolator = linearInterpolator;
            mYInterpolator = linearInterpolator;
            mScaleInterpolator = linearInterpolator;
            mAngleInterpolator = linearInterpolator;
            mAlphaInterpolator = new TrapezoidInterpolator(0.125F, 0.75F);
            break;

        case 4: // '\004'
            // With factor 2, Android's AccelerateInterpolator returns t to the fourth power, so
            // these four return 0.0625 at half progress: slow at first, fast near the end.
            AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2.0F);
            mXInterpolator = accelerateInterpolator;
            mYInterpolator = accelerateInterpolator;
            mZInterpolator = accelerateInterpolator;
            mScaleInterpolator = accelerateInterpolator;
            mAlphaInterpolator = new TrapezoidInterpolator(0.0F, 0.9F);
            mAngleInterpolator = new LinearInterpolator();
            break;
        }
    }

    @Override
    protected final void initMaxMinActiveTime()
    {
        // Variant 5 and any value outside 0 to 4 land in the default branch, keyed on type. Type 0
        // gets 8000 to 16000. Type 1 sets minActiveTime and breaks to the line after the switch,
        // which sets maxActiveTime, giving a fixed 20000. Other types set nothing.
        switch(variant) {
        default:
            switch(type) {
            default:
                return;

            case 0: // '\0'
                minActiveTime = 8000;
                maxActiveTime = 16000;
                return;

            case 1: // '\001'
                minActiveTime = 20000;
                break;
            }
            break;

        case 0: // '\0'
            minActiveTime = 5000;
            maxActiveTime = 11000;
            return;

        case 1: // '\001'
            minActiveTime = 8000;
            maxActiveTime = 16000;
            return;

        case 2: // '\002'
            minActiveTime = 5000;
            maxActiveTime = 10000;
            return;

        case 3: // '\003'
            minActiveTime = 8000;
            maxActiveTime = 16000;
            return;

        case 4: // '\004'
            minActiveTime = 3000;
            maxActiveTime = 8000;
            return;
        }
        // Reached only from the type 1 path of the default branch; every other path returns before
        // it.
        maxActiveTime = 20000;
    }

    @Override
    protected final boolean isFixedWidth()
    {
        // Variant 1 and variant 5 type 1 use a fixed width, which resetFixedWidth sizes.
        switch(variant) {
        default:
            return ((Object) this instanceof DandelionParticle);

        case 1: // '\001'
            return true;

        case 5:
            return type == 1;
        }
    }

    @Override
    protected final boolean needReset()
    {
        // Variants 3 and 4 reset only once currentActiveTime exceeds activeTime, the others as
        // soon as it reaches it; variant 0 uses the base rule.
        switch(variant) {
        default:
            return currentActiveTime >= activeTime;

        case 0: // '\0'
            return super.needReset();

        case 1: // '\001'
            return currentActiveTime >= activeTime;

        case 2: // '\002'
            return currentActiveTime >= activeTime;

        case 3: // '\003'
            return currentActiveTime > activeTime;

        case 4: // '\004'
            return currentActiveTime > activeTime;
        }
    }

    @Override
    protected final void resetFixedWidth()
    {
        switch(variant) {
        default:
            break;

        case 1: // '\001'
            // Example: a 1080 by 1920 area has shorter side 1080, so fixedWidth is 270.
            fixedWidth = (int)(Math.min(width, height) / 4F);
            break;

        case 5:
        {
            // Width 1080 gives variant 5 type 1 a fixedWidth of 360.
            if(type == 1)
                fixedWidth = (int)((float)width / 3F);
            break;
        }
        }
    }

    @Override
    protected final void resetStartEndAngle()
    {
        switch(variant) {
        default:
            // Variant 5 reaches this type switch: type 0 spins from 0 to a random end in [-720,
            // 720), type 1 turns one full turn backwards, and other types keep their previous
            // angles.
            switch(type) {
            default:
                return;

            case 0: // '\0'
                startAngle = 0.0F;
                endAngle = 720F * (2.0F * mRandom.nextFloat() - 1.0F);
                break;

            case 1: // '\001'
                startAngle = 0.0F;
                endAngle = -360F;
                return;
            }
            break;

        case 0: // '\0'
            super.resetStartEndAngle();
            break;

        case 1: // '\001'
            startAngle = 0.0F;
            // nextFloat lies in [0, 1), so endAngle lies in [-720, 720); a draw of 0.75 gives 360.
            endAngle = 360F * (2.0F * mRandom.nextFloat() - 1.0F) * 2.0F;
            break;

        case 2: // '\002'
            super.resetStartEndAngle();
            break;

        case 3: // '\003'
            break;

        case 4: // '\004'
            // Variant 4 draws both ends separately, so unlike the other branches its start angle
            // is random too.
            startAngle = getRandomValue(-360F, 360F);
            endAngle = getRandomValue(-360F, 360F);
            break;
        }
    }

    @Override
    protected final void resetStartEndPosition()
    {
        switch(variant) {
        default:
            super.resetStartEndPosition();
            break;

        case 1: // '\001'
        {
            Random random = mRandom;
            // This first coin decides the entry: at x = -xMax with y from the helper, or at y =
            // yMax with x between -xMax and -0.75 xMax. Example: xMax 100 and a draw of 0.5 give
            // startX -87.5. The same coin value drives both coordinates so they come from one
            // branch.
            boolean heads = random.nextBoolean();
            float newStartX;
            float newStartY;
            float newEndX;
            float newEndY;
            if(heads)
                newStartX = -xMax;
            else
                newStartX = -xMax * random.nextFloat() / 4F - (3F * xMax) / 4F;
            startX = newStartX;
            if(heads)
                newStartY = FloatOps.mulDivAdd(yMax, 3F, 4F, random.nextFloat() * yMax / 4F);
            else
                newStartY = yMax;
            startY = newStartY;
            // A second, independent coin picks the exit: x = 1.2 xMax with y between -yMax and
            // -0.75 yMax, or y = -1.2 yMax with x from the helper.
            heads = random.nextBoolean();
            if(heads)
                newEndX = 1.2F * xMax;
            else
                newEndX = FloatOps.mulDivAdd(xMax, 3F, 4F, random.nextFloat() * xMax / 4F);
            endX = newEndX;
            if(heads)
                newEndY = -random.nextFloat() * yMax / 4F - (3F * yMax) / 4F;
            else
                newEndY = -1.2F * yMax;
            endY = newEndY;
            break;
        }
        
        case 4:
        	// Variant 4 gives each coordinate its own getRandomValue call, with bounds set as
        	// fractions of xMax or yMax.
        	startX = getRandomValue(-1.5F * xMax, -0.4F * xMax);
            endX = getRandomValue(-0.5F * xMax, 0.0F);
            startY = getRandomValue(1.2F * yMax, 1.3F * yMax);
            endY = getRandomValue(0.0F, 0.6F * yMax);
            break;

        case 5:
            switch(type) {
            default:
                break;

            case 1: // '\001'
                // Type 1 sits at the origin for its whole life.
                startX = endX = 0.0F;
                startY = endY = 0.0F;
                break;

            case 0: // '\0'
                startX = 0.0F;
                startY = 0.0F;
                // Type 0 flies out from the origin to 1.5 times startScale times the diagonal,
                // using startScale as it stands when this runs. Example: xMax 3, yMax 4 and
                // startScale 0.3 give radius 2.25; a draw of 0.25 is 90 degrees, so the end is
                // about (2.25, 0).
                float radius = (float)Math.hypot(xMax, yMax) * startScale;
                radius *= 1.5F;
                // Degrees in [0, 360) become radians; sin feeds x and cos feeds y, so 0 degrees
                // points along +y.
                double angle = (float)((360F * mRandom.nextFloat() * 3.1415926535897931D) / 180D);
                endX = startX + (float)((double)radius * Math.sin(angle));
                endY = startY + (float)((double)radius * Math.cos(angle));
                break;
            }
            break;
        }
    }

    @Override
    protected final void resetStartEndScale()
    {
        switch(variant) {
        default:
            super.resetStartEndScale();
            break;

        case 5:
            switch(type) {
            default:
            	break;

            case 0: // '\0'
            	// startScale equals endScale, so variant 5 type 0 keeps one scale, and that value
            	// also sets the flight radius in resetStartEndPosition.
            	endScale = startScale = FloatOps.nextFloatInRange(mRandom, 0.3F, 0.2F);
                break;

            case 1: // '\001'
                endScale =  startScale = 1.0F;
                break;
            }

            break;
        case 2: // '\002'
        	endScale = startScale = FloatOps.nextFloatInRange(mRandom, 0.7F, 0.3F);
        	break;
        	
        // Variants 1 and 3 skip the scale reset; their updateScale branches never read startScale
        // or endScale.
        case 1: // '\001'
            break;

        case 3: // '\003'
            break;

        case 0: // '\0'
            // Variant 0 keeps a constant scale of 1.5 at both ends.
            endScale = startScale = 1.5F;
            break;
        }
    }

    @Override
    protected final void resetStartEndX()
    {
        // Variants 1, 4 and 5 use the base. Variant 0 builds endX from startX, so the end is an
        // offset from the start. Variant 3 draws both ends separately and scales each by 7/8 of
        // xMax.
        switch(variant) {
        default:
            super.resetStartEndX();
            break;

        case 0: // '\0'
        {
            Random random = mRandom;
            startX = FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * xMax;
            endX = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(random, 2.0F, 1.0F), xMax, 6F, startX);
            break;
        }

        case 2: // '\002'
            super.resetStartEndX();
            break;

        case 3: // '\003'
        {
            Random random = mRandom;
            startX = (xMax * FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * 7F) / 8F;
            endX = (xMax * FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * 7F) / 8F;
            break;
        }
        }
    }

    @Override
    protected final void resetStartEndY()
    {
        // Variant 2 draws startY and endY separately, while variant 3 builds endY on top of startY
        // through mulDivAdd.
        switch(variant) {
           	
        default:
        	super.resetStartEndY();
        	break;
            
        case 0: // '\0'
          	super.resetStartEndY();
           	break;

         case 2: // '\002'
             Random random = mRandom;
             startY = FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * yMax;
             endY = FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * yMax;
             break;

         case 3: // '\003'
             startY = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(mRandom, 2.0F, 1.0F), yMax, 2.0F, 0F);
             endY = FloatOps.mulDivAdd(FloatOps.nextFloatScaled(mRandom, 2.0F, 1.0F), yMax, 2.0F, startY);
             break;
        }
    }

    @Override
    protected final void resetStartEndZ()
    {
        switch(variant) {
        default:
            super.resetStartEndZ();
            break;

        case 0: // '\0'
            // Variant 0 uses one draw for both ends, so its depth stays constant over its life.
            startZ = endZ = getRandomValue(0.0F, zMax);
            break;
        }
    }

    @Override
    protected final void resetProjectionAngle()
    {
        switch(variant) {
        default:
            super.resetProjectionAngle();
            break;

        case 2: // '\002'
            super.resetProjectionAngle();
            break;
        }
    }

}
