/*
 * Sets up one star-style particle whose final variant is 0 from the three-argument constructor, or
 * 1 from the five-argument one, which also passes a type. Each hook of the base Particle switches
 * on variant. Variant 0 sits at one random spot while scale and alpha follow a single shared
 * PolylineInterpolator. Variant 1 has a fixed width, a fixed lifetime and per-type placement near
 * the (xMax, yMax) corner, and its private mAlphaInterpolator drives the rotation angle while
 * updateAlpha holds alpha at 1.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.support.v4.media.FloatOps;

import com.quadevia.launcher.liveEffect.PolylineInterpolator;

import java.util.Random;

public final class StarParticle extends Particle {
    public final int variant;

    /**
     * Declared here, this field hides any inherited one of the same name within this class;
     * variant 0 uses it for alpha and variant 1 for angle.
     */
    private PolylineInterpolator mAlphaInterpolator;
    public StarParticle(int textureWidth[], int textureHeight[], int texture[])
    {
        super(textureWidth, textureHeight, texture);
        variant = 0;
    }


    @Override
    protected final boolean isCustomAxisOfRotation()
    {
        // Variant 1 type 0 rotates about the custom axis at every progress, type 1 only before
        // half progress, after which base rotation applies. At exactly 0.5, updateAngle still
        // reads mAlphaInterpolator while this already returns false.
        switch (variant) {
        default:
        	return ((Object) this instanceof WillowParticle);

        case 1: // '\001'
        	switch (type) {
            case 0: // '\0'
            	return true;

            case 1: // '\001'
            	return currentProgress < 0.5F;

            default:
            	return ((Object) this instanceof WillowParticle);
            }
        }
    }

    @Override
    protected final void resetCustomAxisOfRotation()
    {
        switch (variant)
        {
        default:
        	break;

        case 1: // '\001'
        	// The axis stays fixed for the whole life: x is 0, y is the texture height over
        	// height, and customAxisEndZ is 1, while customAxisStartZ is not set here.
        	customAxisEndX = 0.0F;
            customAxisStartX = 0.0F;
            customAxisStartY = customAxisEndY = (float)getTextureHeight() * 1.0F / (float)height;
            customAxisEndZ = 1.0F;
            break;
        }
    }

    @Override
    protected final boolean needReset()
    {
        // Variant 0 resets only after currentActiveTime exceeds activeTime, while variant 1 resets
        // as soon as it reaches it.
        switch(variant) {
        default:
            return currentActiveTime >= activeTime;

        case 0: // '\0'
            return currentActiveTime > activeTime;
            
        case 1: // '\001'
        	return currentActiveTime >= activeTime;
        }
    }

    @Override
    protected final void resetStartEndAngle()
    {
        switch(variant) {
        default:
            super.resetStartEndAngle();
            break;

        case 1: // '\001'
        {
            // Type 0 returns without touching the angles, since updateAngle takes its angle
            // straight from mAlphaInterpolator. Type 1 ends in [-1080, 1080), and type 2 stays at
            // 0.
            switch(type) {
            default:
            	return;

            case 1: // '\001'
                startAngle = 0.0F;
                endAngle = (2.0F * mRandom.nextFloat() - 1.0F) * 360F * 3F;
                break;

            case 2: // '\002'
                startAngle = 0.0F;
                endAngle = 0.0F;
                break;
            }
            break;
        }
        }
    }

    @Override
    protected final void resetFixedWidth()
    {
        switch(variant) {
        default:
            break;

        case 1: // '\001'
        {
        	switch(type) {
	        default:
	            break;
	        case 0: // '\0'
	        case 1: // '\001'
	            // Example: a 1080 by 1920 area has shorter side 1080, so types 0 and 1 get 154 and
	            // type 2 gets 720.
	            fixedWidth = (int)(Math.min(width, height) / 7F);
	            break;
	
	        case 2: // '\002'
	            fixedWidth = (int)(Math.min(width, height) / 1.5F);
	            break;
        	}
            break;
        }
        }
    }

    @Override
    protected final void resetActiveTime()
    {
        switch(variant) {
        default:
            super.resetActiveTime();
            break;

        case 1: // '\001'
            // Variant 1 sets activeTime to a constant 10000 at each reset instead of the base
            // choice.
            activeTime = 10000;
            break;
        }
    }

    @Override
    protected final boolean isFixedWidth()
    {
        switch(variant) {
        default:
            return ((Object) this instanceof DandelionParticle);

        case 1: // '\001'
            return true;
        }
    }

    @Override
    protected final void initMaxMinActiveTime()
    {
        switch(variant) {
        default:
            super.initMaxMinActiveTime();
            break;

        case 0: 
            minActiveTime = 3000;
            maxActiveTime = 8000;
            break;
        }
    }

    @Override
    protected final void updateAngle()
    {
        switch(variant) {
        default:
        	// Only types 0, 1 and 2 write angle; any other type leaves it unchanged.
        	switch (type){
        	case 0: // '\0'
        		angle = mAlphaInterpolator.getInterpolation(currentProgress);
        		break;
        		
        	case 1: // '\001'
        		if (currentProgress <= 0.5F)
        			angle = mAlphaInterpolator.getInterpolation(currentProgress);
        		else
        			super.updateAngle();
        		break;

        	case 2: // '\002'
        		angle = 0.0F;
        		break;
        	}
            break;

        // Variant 0 never updates angle.
        case 0: // '\0'
            break;
        }
    }

    @Override
    protected final void initInterpolator()
    {
        switch(variant) {
        default:
            // x, y and angle share one PolylineInterpolator; no scale interpolator is set, because
            // updateScale keeps variant 1 at 1.
            mXInterpolator = mYInterpolator = mAngleInterpolator = new PolylineInterpolator(0.0F, 0.0F, 1.0F);
            mAlphaInterpolator = new PolylineInterpolator(0.0F, -15F, 0.0F, 10F, 0.0F);
            break;

        case 0: // '\0'
        {
            super.initInterpolator();
            // Scale and alpha share one curve instance, so both follow the same shape over the
            // life.
            PolylineInterpolator polylineInterpolator = new PolylineInterpolator(0.0F, 1.0F, 0.5F, 0.0F);
            mScaleInterpolator = polylineInterpolator;
            mAlphaInterpolator = polylineInterpolator;
            break;
        }
        }
    }

    @Override
    protected final void resetStartEndPosition()
    {
        switch(variant) {
        default:
            // starWidth matches type 2's fixed width (shorter side / 1.5), and starHeight is its
            // height at the first texture's aspect. Types 0 and 1 start inset from the (xMax, yMax)
            // corner by that size.
            float starWidth = Math.min(width, height) / 1.5F;
            float starHeight = ((float)textureHeight[0] * starWidth) / (float)textureWidth[0];
            switch(type) {
            default:
            	break;

            case 1: // '\001'
                // Type 1 starts at the inset corner and leaves to x = -1.1 xMax, with y between
                // -yMax and -0.75 yMax. Example: width 1080 and height 1920 give starWidth 720, so
                // startX is xMax minus about 0.733 xMax, roughly 0.267 xMax.
                startX = xMax - (xMax * (starWidth * 1.0F / (float)width)) * 1.1F;
                startY = yMax - (yMax * (starHeight * 1.0F / (float)height)) * 1.21F;
                endX = -xMax * 1.1F;
                endY = -mRandom.nextFloat() * yMax / 4F - yMax * 3F / 4F;
                break;
                
            case 0:
                startX = endX = xMax - (xMax * (starWidth * 1.0F / (float)width)) * 1.1F;
                startY = endY = yMax - (yMax * (starHeight * 1.0F / (float)height)) * 1.21F;
                break;

            case 2: // '\002'
                // Type 2 stays put, inset using getTextureWidth and getTextureHeight instead of
                // starWidth and starHeight.
                startX = endX = xMax - getTextureWidth() * 1.0F / width * xMax;
                startY = endY = yMax - getTextureHeight() * 1.0F / height * yMax;
                break;
            }
            break;

        case 0: // '\0'
            Random random = mRandom;
            // Variant 0 never moves, because start and end are the same random point.
            startX = endX = FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * xMax;
            startY = endY = FloatOps.nextFloatScaled(random, 2.0F, 1.0F) * yMax;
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

          case 0: // '\0'
        	  // Variant 0 keeps one scale at both ends; updateScale multiplies it by the shared
        	  // curve.
        	  endScale = startScale = FloatOps.nextFloatInRange(mRandom, 0.3F, 0.3F);
        	  break;
          }
    }

    @Override
    protected final void updateAlpha()
    {
        switch(variant) {
        default:
            alpha = 1.0F;
            break;

        case 0: // '\0'
            alpha = mAlphaInterpolator.getInterpolation(currentProgress);
            break;
        }
    }

    @Override
    protected final void updateScale()
    {
        switch(variant) {
        default:
            scale = 1.0F;
            break;

        case 0: // '\0'
            scale = startScale * mScaleInterpolator.getInterpolation(currentProgress);
            break;
        }
    }

    public StarParticle(int textureWidth[], int textureHeight[], int texture[], int type, int textureOffset[])
    {
        super(textureWidth, textureHeight, texture, type, textureOffset, true);
        variant = 1;
    }
}
