/*
 * Moves fixed-width lotus images slowly around the view while keeping their bounding rectangles
 * apart. Each particle takes a rectangle from the shared CollisionHelper at construction and
 * places itself by type in resetStartEndPosition. On every updatePosition it proposes a step,
 * tests its rectangle against the helper's range and other items, and retries in new random
 * directions until one fits. needReset always returns false, so this class never asks for a reset.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.graphics.RectF;
import android.support.v4.media.FloatOps;

public final class LotusParticle extends Particle {
    private CollisionHelper collisionHelper;
    private RectF mRange;
    private RectF mRectF;

    /**
     * Builds a box centred at (x, y) whose half-size is the texture's share of the view in world
     * units (textureWidth / width * xMax), shrunk on every side by one fifteenth of the
     * half-width. For example, texture 100 in a 1000-wide view with xMax 1 gives half-width 0.1
     * and inset about 0.0067. Top is set above bottom because y grows upward.
     */
    private void setRectF(RectF rectF, float x, float y) {
        float inset = this.getTextureWidth() * 1.0F / this.width * this.xMax / 15.0F;
        rectF.set(x - this.getTextureWidth() * 1.0F / this.width * this.xMax + inset,
                this.getTextureHeight() * 1.0F / this.height * this.yMax + y - inset,
                this.getTextureWidth() * 1.0F / this.width * this.xMax + x - inset,
                y - this.getTextureHeight() * 1.0F / this.height * this.yMax + inset);
    }

    protected LotusParticle(int[] textures, int[] widths, int[] heights, int type, int[] indexList, CollisionHelper collisionHelper) {
        super(textures, widths, heights, type, indexList, true);
        this.collisionHelper = collisionHelper;
        this.mRectF = collisionHelper.newItem();
        this.mRange = new RectF();
    }

    protected final void init() {
        super.init();
        // The allowed range is twice the view's half-extent in every direction, and each
        // particle's init writes it into the shared helper again.
        this.mRange.set(-this.xMax * 2.0f, this.yMax * 2.0f, this.xMax * 2.0f, -this.yMax * 2.0f);
        this.collisionHelper.setRange(this.mRange);
    }

    protected final void initMaxMinActiveTime() {
        this.minActiveTime = 5000;
        this.maxActiveTime = 13000;
    }

    protected final boolean isFixedWidth() {
        return true;
    }

    protected final boolean needReset() {
        return false;
    }

    protected final void resetFixedWidth() {
        float size;
        // Type 0 gets a quarter of the shorter view side, 1 and 2 a third, and 3 two thirds; e.g.
        // 1080 × 1920 gives 270, 360 and 720. Any other type leaves fixedWidth unchanged.
        if (this.type != 0) {
            if (this.type == 3) {
                size = (float) Math.min(this.width, this.height);
                size *= 2.0f;
            } else if (this.type == 1 || this.type == 2) {
                size = (float) Math.min(this.width, this.height);
            } else {
                return;
            }
            size /= 3.0f;
        } else {
            size = Math.min(this.width, this.height) * 1.0f / 4.0f;
        }
        this.fixedWidth = (int) size;
    }

    protected final void resetSpeedAngle() {
        this.speedAngle = FloatOps.nextFloatInRange(mRandom, 0.125f, 0.125f);
        // The random sign picks either spin direction with equal chance.
        this.speedAngle = mRandom.nextBoolean() ? this.speedAngle : -this.speedAngle;
    }

    protected final void resetSpeedX() {
        // A fixed step of 1/400 of the half-width per update.
        this.speedX = this.xMax / 400.0f;
    }

    protected final void resetSpeedY() {
        this.speedY = this.yMax / 400.0f;
    }

    protected final void resetStartEndPosition() {
        // Type 0 sits at the centre, 1 and 2 on the left and right edges just below the top by the
        // texture's half-height, and 3 in the lower right corner inset by half the texture; other
        // types keep their previous position.
        if (this.type != 0) {
            if (this.type == 1) {
                this.x = -this.xMax;
                this.y = this.yMax - getTextureHeight() * 1.0f / this.height * this.yMax;
            } else if (this.type != 2) {
                if (this.type == 3) {
                    this.x = this.xMax - getTextureWidth() * 1.0f / this.width * this.xMax;
                    this.y = getTextureHeight() * 1.0f / this.height * this.yMax + (-this.yMax);
                }
            } else {
                this.x = this.xMax;
                this.y = this.yMax - getTextureHeight() * 1.0f / this.height * this.yMax;
            }
        } else {
            this.y = 0.0f;
            this.x = this.y;
        }
        // Moves the collision rectangle to the new position so later collision tests see it.
        setRectF(this.mRectF, this.x, this.y);
    }

    protected final void updateAlpha() {
        this.alpha = 1.0f;
    }

    protected final void updateAngle() {
        this.angle += this.speedAngle;
        // Passing 360 resets the angle to 0.
        if (this.angle > 360.0f) {
            this.angle = 0.0f;
        }
    }

    protected final void updatePosition() {
        // directionAngle is measured from straight down: x moves by sin and y by minus cos, so 0
        // degrees steps down and 90 steps right by speedX.
        float newX = (float) (this.x + this.speedX * Math.sin(Math.toRadians((double) this.directionAngle)));
        float newY = (float) (this.y - this.speedY * Math.cos(Math.toRadians((double) this.directionAngle)));
        setRectF(this.mRectF, newX, newY);
        float savedSpeedX = this.speedX;
        float savedSpeedY = this.speedY;
        // on collision, retry with a random direction and a slightly higher speed
        for (int i = 20; i > 0; i--) {
            if (this.collisionHelper.isOutSide(this.mRectF) || this.collisionHelper.isCollisionCircle(this.mRectF)) {
                // Boosts compound, so after n failed tries the step is 1.1^n of the normal speed,
                // about 6.7 times after 20.
                this.speedX += this.speedX * 0.1f;
                this.speedY += this.speedY * 0.1f;
            } else {
                break;
            }
            // The new direction stays in directionAngle, so the particle keeps heading that way on
            // later updates.
            this.directionAngle = mRandom.nextFloat() * 360.0f;
            newX = (float) (this.x + this.speedX * Math.sin(Math.toRadians((double) this.directionAngle)));
            newY = (float) (this.y - this.speedY * Math.cos(Math.toRadians((double) this.directionAngle)));
            setRectF(this.mRectF, newX, newY);
        }
        // Restoring the speeds limits the boost to this one step; if all 20 tries fail, the last
        // candidate position is taken anyway and mRectF is left there.
        this.speedX = savedSpeedX;
        this.speedY = savedSpeedY;
        this.x = newX;
        this.y = newY;
    }

    protected final void updateScale() {
        this.scale = 1.0f;
    }
}
