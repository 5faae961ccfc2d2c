/*
 * Particle that crosses the area along a straight 40 degree line toward smaller y while spinning.
 * randomizeVelocity places the start either left of the area or on the y = areaHeight line. It
 * then puts the end speedScale away along that line, so computeSpeedScale must run first or the
 * end equals the start. Every interpolator is linear except alpha, and the duration bounds are
 * 8000 and 16000.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

import java.util.Random;

public final class SpinParticle extends Particle {

    public boolean mirrored;

    public float speedScale;

    @Override
    public final void createInterpolators() {
        xInterpolator = new LinearInterpolator();
        yInterpolator = new LinearInterpolator();
        rotationInterpolator = xInterpolator;
        scaleInterpolator = new LinearInterpolator();
        driftInterpolator = new LinearInterpolator();
        alphaInterpolator = new ColorRange(0.125f);
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void resetScale() {
        scale = 1.0f;
    }

    @Override
    public final void resetSpin() {
        startRotation = 0.0f;
        // nextFloat is below 1, so the total spin is below 2880 degrees, eight full turns.
        endRotation = RANDOM.nextFloat() * 360.0f * 8.0f;
    }

    @Override
    public final void randomizeVelocity() {
        Random rand = RANDOM;
        this.mirrored = rand.nextBoolean();
        // When mirrored, x is fixed at -areaWidth and y is random; otherwise y is fixed at
        // areaHeight and x is random. Both random factors come from MathUtils.randomInRange.
        this.startX = this.mirrored ? (-areaWidth) : (MathUtils.randomInRange(rand, 2.0f, 1.0f) * areaWidth);
        this.startY = this.mirrored ? (MathUtils.randomInRange(rand, 2.0f, 1.0f) * areaHeight) : areaHeight;
        // move diagonally at 40 degrees across the area
        this.endX = this.startX + ((float) (Math.cos(0.6981317007977318d) * speedScale));
        // With speedScale 1000, the end lies about 766 to the right of the start and about 643
        // lower in y.
        this.endY = this.startY - ((float) (Math.sin(0.6981317007977318d) * speedScale));
        this.endDrift = randomBetween(0.0f, maxDrift);
        this.startDrift = endDrift;
    }

    @Override
    public final boolean isOutOfBounds() {
        // The particle is done when its lifetime runs out, or when it passes 1.1 times areaWidth
        // in x or goes below -1.1 times areaHeight in y.
        return this.elapsed >= this.lifetime || this.currentX > areaWidth * 1.1f || this.currentY < ((-areaHeight) * 1.1f);
    }

    @Override
    public final void randomizeOffsets() {
        Random rand = RANDOM;
        this.firstOffset = rand.nextFloat();
        this.secondOffset = rand.nextFloat();
        this.thirdOffset = rand.nextFloat();
    }

    @Override
    public final void setDurations() {
        this.minDuration = 8000;
        this.maxDuration = 16000;
    }

    @Override
    public final void updateAlpha() {
        alpha = alphaInterpolator.getInterpolation(progress);
    }

    @Override
    public final void computeSpeedScale() {
        super.computeSpeedScale();
        // Twice the area's diagonal, which is enough to carry the particle across the area. A 300
        // by 400 area gives 2 * 500 = 1000.
        speedScale = 2.0f * ((float) Math.sqrt((areaHeight * areaHeight) + (areaWidth * areaWidth)));
    }

    public SpinParticle(int[] first, int[] second, int[] third) {
        super(first, second, third);
    }
}
