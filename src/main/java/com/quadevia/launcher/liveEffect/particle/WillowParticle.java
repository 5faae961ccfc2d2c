/*
 * A willow twig that hangs from the top edge of the effect space and swings back and forth about
 * its own top end. It stays fully opaque and at full size. The base Particle calls these hooks:
 * the active time is bounded to 6000–10000, and the pivot and position are fixed on each reset. On
 * every update the angle follows a one-cycle sine of progress, scaled by a random amplitude.
 */
package com.quadevia.launcher.liveEffect.particle;

import com.quadevia.launcher.liveEffect.SinInterpolator;

/**
 * A willow twig hanging from the top edge. Each type hangs at its own place along the edge and sways
 * about its top end.
 */
public final class WillowParticle extends Particle {
    protected WillowParticle(int[] textures, int[] widths, int[] heights, int type, int[] typeTextures) {
        super(textures, widths, heights, type, typeTextures, true);
    }

    @Override
    protected void initInterpolator() {
        super.initInterpolator();
        mAngleInterpolator = new SinInterpolator(1);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 6000;
        maxActiveTime = 10000;
    }

    @Override
    protected boolean isCustomAxisOfRotation() {
        return true;
    }

    @Override
    protected void resetCustomAxisOfRotation() {
        // The pivot is the twig's top end.
        customAxisStartX = customAxisEndX = 0;
        customAxisStartY = customAxisEndY = getHeightPercentage(getTextureHeight());
        customAxisStartZ = customAxisEndZ = 1;
    }

    @Override
    protected void resetStartEndPosition() {
        // Ten places across the top edge; the twig's top end touches the edge.
        startX = endX = -xMax + xMax * 2 * (type % 10 + 0.5f) / 10;
        startY = endY = yMax - getHeightPercentage(getTextureHeight());
        startZ = endZ = 0;
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        // The amplitude is drawn fresh on each reset, from 5 up to (but not including) 10.
        // startAngle is not used by updateAngle here.
        endAngle = 5 + mRandom.nextFloat() * 5;
    }

    @Override
    protected void updateAngle() {
        // The interpolator's output is scaled by endAngle, so the swing's peak is the random
        // amplitude picked in resetStartEndAngle.
        angle = mAngleInterpolator.getInterpolation(currentProgress) * endAngle;
    }

    @Override
    protected void updateAlpha() {
        alpha = 1;
    }

    @Override
    protected void updateScale() {
        scale = 1;
    }
}
