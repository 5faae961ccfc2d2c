/*
 * Animates a dandelion sprite in one of two modes chosen by type, by overriding the reset and
 * update hooks of Particle. Type 0 flies from near the (-xMax, -yMax) corner to just beyond the
 * right or top bound over 10 to 18 seconds while spinning. Type 1 stays fixed near that corner and
 * swings about a custom pivot for exactly 10 seconds. In both modes scale and alpha are pinned to
 * 1, and a reset is requested once the current active time reaches the chosen active time.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.PolylineInterpolator;
import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

public final class DandelionParticle extends Particle {
    /**
     * Swing curve used only by type 1; its output multiplied by 10 gives the angle.
     */
    private PolylineInterpolator mAngleInterpolator2;

    protected DandelionParticle(int[] texturesArray, int[] textureWidthArray, int[] textureHeightArray,
                                int index, int[] fixedSize) {
        super(texturesArray, textureWidthArray, textureHeightArray, index, fixedSize, true);
    }

    @Override
    protected final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);

        // Configured with the values 0, 1, 0, a DecelerateInterpolator for segment 0 and an
        // AccelerateDecelerateInterpolator for segment 1, so the type 1 angle rises and then comes
        // back to its start.
        mAngleInterpolator2 = new PolylineInterpolator(0, 1, 0);
        mAngleInterpolator2.setInterpolator(new DecelerateInterpolator(), 0);
        mAngleInterpolator2.setInterpolator(new AccelerateDecelerateInterpolator(), 1);
    }

    @Override
    protected final void initMaxMinActiveTime() {
        // Durations are in milliseconds; any type other than 0 or 1 leaves both fields as they
        // were.
        switch (type) {
            case 0:
                minActiveTime = 10 * 1000;
                maxActiveTime = 18 * 1000;
                break;
            case 1:
                minActiveTime = 10 * 1000;
                maxActiveTime = 10 * 1000;
                break;
        }
    }

    @Override
    protected final boolean isCustomAxisOfRotation() {
        boolean flag;
        // Only type 1 rotates about the pivot set in resetCustomAxisOfRotation; type 0 and unknown
        // types use the axis from resetAxis.
        switch (type) {
            case 1:
                flag = true;
                break;
            case 0:
            default:
                flag = false;
                break;
        }
        return flag;
    }

    @Override
    protected final boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected final void resetAxis() {
        // Unit z axis, so the sprite spins in the x-y plane.
        axisX = 0;
        axisY = 0;
        axisZ = 1;
    }

    @Override
    protected final void resetCustomAxisOfRotation() {
        switch (type) {
            case 1:
                customAxisEndX = customAxisStartX = 0;
                // Pivot is shifted by one texture height, converted with getHeightPercentage,
                // toward negative y; start and end are equal so the pivot does not move during the
                // animation.
                customAxisEndY = customAxisStartY = -getHeightPercentage(getTextureHeight());
                customAxisEndZ = 1;
                break;
        }
    }

    @Override
    protected final void resetFixedWidth() {
        switch (type) {
            case 0:
                // Type 0 is a twelfth of the shorter side and type 1 three eighths; on a 1080x1920
                // surface that gives 90 and 405.
                fixedWidth = (int) (Math.min(width, height) / 12F);
                break;
            case 1:
                fixedWidth = (int) (Math.min(width, height) * 3F / 8F);
                break;
        }
    }

    @Override
    protected final void resetStartEndAngle() {
        switch (type) {
            case 0:
                startAngle = 0;
                // Up to five full turns, e.g. a random 0.5 gives 900.
                endAngle = (mRandom.nextFloat() * 360) * 5;
                break;
        }
    }

    @Override
    protected final void resetStartEndPosition() {
        switch (type) {
            case 0:
                // Start offset reuses the type 1 size, 3/8 of the shorter side: inset from -xMax
                // by its width fraction and raised above -yMax by 1.6 times its height fraction.
                float width = Math.min(this.width, this.height) * 3F / 8F;
                int h = textureHeight[1];
                startX = -xMax + getWidthPercentage((int) width);
                startY = getHeightPercentage((int) (width / h * h)) * 2 * 0.8f + -yMax;

                // Half the time the end lies past the right bound in the top quarter of the
                // height, otherwise past the top bound in the right quarter of the width; the 1.1
                // factor keeps the end outside the visible range.
                if (mRandom.nextBoolean()) {
                    endX = xMax * 1.1F;
                    endY = mRandom.nextFloat() * yMax / 4 + yMax * 3 / 4F;
                } else {
                    endX = mRandom.nextFloat() * xMax / 4 + xMax * 3 / 4F;
                    endY = yMax * 1.1F;
                }
                break;
            case 1:
                startX = -xMax + getWidthPercentage(getTextureWidth());
                startY = -yMax + getHeightPercentage(getTextureHeight());
                // End equals start, so type 1 never translates and only swings.
                endX = startX;
                endY = startY;
                break;
        }
    }

    @Override
    protected final void resetStartEndScale() {
        // no need
    }

    @Override
    protected final void updateAlpha() {
        // Fully opaque regardless of mAlphaInterpolator.
        alpha = 1;
    }

    @Override
    protected final void updateAngle() {
        switch (type) {
            case 0:
                super.updateAngle();
                break;
            case 1:
                // Type 1 ignores startAngle and endAngle and takes the swing curve at
                // currentProgress scaled to 10.
                angle = mAngleInterpolator2.getInterpolation(currentProgress) * 10F;
                break;
        }
    }

    @Override
    protected final void updateScale() {
        // Scale stays 1, matching the empty resetStartEndScale.
        scale = 1F;
    }
}
