/*
 * Moves a fan sprite clockwise around the rectangle spanning ±xMax by ±yMax, one lap per hour of
 * wall-clock time, with each type starting at a different point on the perimeter. needReset
 * computes the current edge position into locationX and locationY as a side effect. updatePosition
 * then reads those values to pick the texture, the box size, the pivot and an inward offset so the
 * sprite sits on that edge, and isFixedWidth, isFlipX and isFlipY key off the same edge. The lap
 * keeps its own start time, apart from the fixed 8-second active period that decides resets.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.PolylineInterpolator;

public final class FanParticle extends Particle {
    private float locationX; // 当前x坐标
    private float locationY; // 当前y坐标
    private float progress; // 总路程百分比
    /**
     * Zero means the lap has not started; needReset sets it on first use and clears it only when a
     * lap completes, so particle resets do not restart the lap.
     */
    private long startTime2 = 0; // 开始时间
    /**
     * One hour in milliseconds; lap progress is elapsed time divided by this.
     */
    private long maxActiveTime2 = 1 * 60 * 60 * 1000; // 最长单次运行时间

    protected FanParticle(int[] texturesArray, int[] textureWidthArray, int[] textureHeightArray,
                          int index, int[] fixedSize) {
        super(texturesArray, textureWidthArray, textureHeightArray, index, fixedSize, false);
    }

    @Override
    protected final void initInterpolator() {
        LinearInterpolator interpolator = new LinearInterpolator();
        mXInterpolator = interpolator;
        mYInterpolator = interpolator;
        mScaleInterpolator = interpolator;
        mAlphaInterpolator = interpolator;
        // Angle curve from the values -1, 1, -1, -1, -1, scaled per type in updateAngle.
        mAngleInterpolator = new PolylineInterpolator(-1, 1, -1, -1, -1);
    }

    @Override
    protected final void initMaxMinActiveTime() {
        minActiveTime = 8 * 1000;
        maxActiveTime = 8 * 1000;
    }

    @Override
    protected final boolean isCustomAxisOfRotation() {
        boolean flag;
        switch (type) {
            case 0:
            case 1:
                flag = true;
                break;
            default:
                flag = (Object) this instanceof WillowParticle;
                break;
        }
        return flag;
    }

    /**
     * Exact float equality works because needReset copies xMax or -xMax directly while on a side;
     * at a corner this and isTopOrBottom are both true.
     */
    private boolean isLeftOrRight() {
        return locationX == xMax || locationX == -xMax;
    }

    private boolean isTopOrBottom() {
        return locationY == yMax || locationY == -yMax;
    }

    @Override
    protected final boolean needReset() {
        // 记录开始时间
        if (startTime2 == 0) {
            startTime2 = System.currentTimeMillis();
        }
        // Example: 30 minutes after the start gives 0.5.
        progress = (System.currentTimeMillis() - startTime2) / (float) maxActiveTime2;
        if (progress > 1) {
            startTime2 = 0;
            progress = 0;
        }

        // The perimeter of the 2xMax by 2yMax rectangle is 4(xMax + yMax); path is the distance
        // travelled clockwise from the top midpoint.
        float path = progress * 4 * (xMax + yMax);
        // Per-type starting offsets; with xMax 1 and yMax 2, type 0 adds about 2.17 (right side, y
        // about 0.83), type 1 adds 1.5 (right side, y 1.5), type 2 adds 7.5 (left side, y -1.5)
        // and type 3 adds about 8.17 (left side, y about -0.83).
        switch (type) {
            case 0:
                path += xMax + yMax / 4 + xMax / 1.5F;
                break;
            case 1:
                path += xMax + yMax / 4;
                break;
            case 2:
                path += xMax + yMax / 4 + yMax * 2 + xMax * 2;
                break;
            case 3:
                path += xMax + yMax / 4 + yMax * 2 + xMax * 2 + xMax / 1.5F;
                break;
        }
        // One subtraction is enough: progress never exceeds 1 and every offset is below one
        // perimeter.
        if (path > (xMax + yMax) * 4) {
            path -= (xMax + yMax) * 4;
        }

        // 上 v
        if (path <= xMax){
            locationX = path;
            locationY = yMax;
        }// 右
        else if (path <= xMax + yMax){
            locationX = xMax;
            locationY = xMax + yMax - path;
        }// 右
        else if (path <= xMax + yMax * 2) {
            locationX = xMax;
            locationY = -(yMax - (xMax + yMax * 2 - path));
        }// 下
        else if (path <= xMax * 2 + yMax * 2){
            locationX = xMax * 2 + yMax * 2 - path;
            locationY = -yMax;
        }// 下
        else if (path <= xMax * 3 + yMax * 2){
            locationX = -(xMax - (xMax * 3 + yMax * 2 - path));
            locationY = -yMax;
        }// 左
        else if (path <= xMax * 3 + yMax * 3){
            locationX = -xMax;
            locationY = -(xMax * 3 + yMax * 3 - path);
        }// 左
        else if (path <= xMax * 3 + yMax * 4) {
            locationX = -xMax;
            locationY = path - (xMax * 3 + yMax * 3);
        }// 上 ^
        else if (path <= xMax * 4 + yMax * 4){
            locationX = -(xMax * 4 + yMax * 4 - path);
            locationY = yMax;
        }

        // Reset timing depends only on the active time, not on where the lap is.
        return currentActiveTime >= activeTime;
    }

    @Override
    protected final void updateAngle() {
        float angleY;
        switch (type) {
            case 0:
                angleY = -20;
                break;
            case 1:
                angleY = 25;
                break;
            case 2:
                angleY = 10;
                break;
            case 3:
                angleY = -10;
                break;
            default:
                return;
        }
        // Amplitudes by type: -20, 25, 10 and -10; any other type keeps its current angle.
        angle = mAngleInterpolator.getInterpolation(currentProgress) * angleY;
    }

    @Override
    protected final void updatePosition() {
        // Top and bottom are tested first, so texture 0 is used at corners; texture 1 is used on
        // the side edges.
        if (isTopOrBottom()) {
            this.textureIndex = 0;
        } else if (isLeftOrRight()) {
            this.textureIndex = 1;
        }
        switch (type) {
            case 0:
                // Square box sized from the shorter side; with 1080 that is 576 for type 0, 720
                // for types 1 and 3, and 360 for type 2.
                fixedHeight = (int) (Math.min(width, height) * 1.6F / 3);
                fixedWidth = (int) (Math.min(width, height) * 1.6F / 3);
                break;
            case 1:
                fixedHeight = (int) (Math.min(width, height) * 2F / 3F);
                fixedWidth = (int) (Math.min(width, height) * 2F / 3F);
                break;
            case 2:
                fixedHeight = (int) (Math.min(width, height) * (1 / 3F));
                fixedWidth = (int) (Math.min(width, height) * (1 / 3F));
                break;
            case 3:
                fixedHeight = (int) (Math.min(width, height) * (2 / 3F));
                fixedWidth = (int) (Math.min(width, height) * (2 / 3F));
                break;
        }

        switch (type) {
            case 0:
            case 1:
                if (locationX == xMax) {
                    // Pivot moves toward the current edge by one texture width in xMax units, e.g.
                    // 200 of 1000 px with xMax 1 gives 0.2; types 2 and 3 have no custom axis, so
                    // they skip this.
                    customAxisEndX = customAxisStartX = getTextureWidth() * 1F / width * xMax;
                    customAxisEndY = customAxisStartY = 0;
                } else if (locationX == -xMax) {
                    customAxisEndX = customAxisStartX = -getTextureWidth() * 1F / width * xMax;
                    customAxisEndY = customAxisStartY = 0;
                } else if (locationY == yMax) {
                    customAxisEndX = customAxisStartX = 0;
                    customAxisEndY = customAxisStartY = getTextureHeight() * 1F / height * yMax;
                } else if (locationY == -yMax) {
                    customAxisEndX = customAxisStartX = 0;
                    customAxisEndY = customAxisStartY = -getTextureHeight() * 1F / height * yMax;
                }
                customAxisEndZ = 1F;
                break;
            default:
                break;
        }

        // Pulls the sprite inward by half a texture width on side edges and a third of a texture
        // height on top and bottom edges; at a corner both shifts apply.
        x = locationX;
        y = locationY;
        if (locationX == xMax) {
            x -= getTextureWidth() * 1F / width * xMax / 2F;
        } else if (locationX == -xMax) {
            x += getTextureWidth() * 1F / width * xMax / 2F;
        }
        if (locationY == yMax) {
            y -= getTextureHeight() * 1F / height * yMax / 3F;
        } else if (locationY == -yMax) {
            y += getTextureHeight() * 1F / height * yMax / 3F;
        }
    }

    @Override
    protected final void updateScale() {
        scale = 1;
    }

    @Override
    protected final boolean isFixedWidth() {
        // Width is not forced while on the left or right edge, where texture 1 is drawn.
        return !isLeftOrRight();
    }

    @Override
    protected final boolean isFlipX() {
        // Flips horizontally on the left edge; isFlipY flips vertically on the top edge.
        return locationX == -xMax;
    }

    @Override
    protected final boolean isFlipY() {
        return locationY == yMax;
    }
}
