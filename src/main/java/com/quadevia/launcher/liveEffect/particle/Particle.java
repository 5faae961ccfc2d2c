/*
 * Runs one particle's life for the GL particle effect: a random active time, start and end values
 * for position, scale and angle, and a progress fraction from 0 to 1 that the interpolators map
 * onto them. setSize must run before update, because it sets the view range and makes the first
 * reset; ParticleGroup checks isInit for this. Each update adds elapsed milliseconds, and when the
 * life ends, reset picks new values. The renderer reads getModelMatrix, getTexture and getAlpha.
 * Subclasses change the behaviour through the reset hooks, the is... switches and the
 * interpolators.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.quadevia.launcher.liveEffect.TrapezoidInterpolator;

import java.util.Random;

/**
 * One GL particle. Positions are view units: x in [-xMax, xMax], y in [-yMax, yMax] with +y at the
 * top, z in [0, zMax]. Subclasses fill in the reset and update hooks; the defaults fall from the top
 * edge to the bottom edge while turning once. The constructors only keep their arguments, because
 * subclasses set their variant after super(): the hooks first run in setSize, once the surface size
 * is known.
 */
public abstract class Particle {
    protected static final Random mRandom = new Random();

    protected int[] textureHandle;
    protected int[] textureWidth;
    protected int[] textureHeight;
    protected int textureIndex;
    protected int type;
    /** Texture index of each type; used when textureByType is set. */
    protected int[] typeTextures;
    protected boolean textureByType;

    protected int width;
    protected int height;
    protected float xMax;
    protected float yMax;
    protected float zMax;

    protected float x, y, z;
    protected float startX, endX, startY, endY, startZ, endZ;
    /**
     * These are absolute start-to-end spans, computed in reset after every hook has run. The code
     * here sets them but does not read them.
     */
    protected float distanceX, distanceY, distanceScale, distanceAngle;
    protected float scale = 1, startScale = 1, endScale = 1;
    protected float angle, startAngle, endAngle;
    protected float alpha = 1;
    protected float axisX, axisY, axisZ = 1;
    protected float customAxisStartX, customAxisEndX, customAxisStartY, customAxisEndY, customAxisStartZ, customAxisEndZ;
    protected float customAxisX, customAxisY, customAxisZ;
    protected float projectionAngle, startProjectionAngle, endProjectionAngle;
    protected float speedX, speedY, speedAngle, directionAngle;
    /** Tilt from the device's gravity, in degrees; only particles that support the gravity sensor get any. */
    protected float yaw, pitch;

    protected long activeTime;
    protected long currentActiveTime;
    protected long minActiveTime = 5000;
    protected long maxActiveTime = 10000;
    /**
     * Fraction of the life gone: 0 at reset, capped at 1.
     */
    protected float currentProgress;

    protected int fixedWidth;
    /** Drawn height of a fixed-width particle; 0 keeps the texture's aspect ratio. */
    protected int fixedHeight;
    protected int minWidth;
    protected int maxWidth;
    protected int limitWidth;

    protected Interpolator mXInterpolator;
    protected Interpolator mYInterpolator;
    protected Interpolator mZInterpolator;
    protected Interpolator mScaleInterpolator;
    protected Interpolator mAngleInterpolator;
    protected Interpolator mAlphaInterpolator;

    /** The particle's box in view units (left, top, right, bottom with top > bottom). */
    protected final RectF mBound = new RectF();
    /**
     * Set once setSize has run; until then the view range is zero and no reset has happened.
     */
    private boolean mInit;

    protected Particle(int[] textures, int[] widths, int[] heights) {
        this(textures, widths, heights, 0, null, false);
    }

    protected Particle(int[] textures, int[] widths, int[] heights, int type, int[] typeTextures, boolean textureByType) {
        this.textureHandle = textures;
        this.textureWidth = widths;
        this.textureHeight = heights;
        this.type = type;
        this.typeTextures = typeTextures;
        this.textureByType = textureByType;
    }

    public static float lerp(float start, float end, float fraction) {
        // Example: lerp(2, 6, 0.25) gives 3. Fractions outside 0..1 extrapolate.
        return start + (end - start) * fraction;
    }

    public static float getRandomValue(float min, float max) {
        // The result is uniform in [min, max), since nextFloat never returns 1. With min > max the
        // range runs backwards.
        return min + mRandom.nextFloat() * (max - min);
    }

    /** Sets the surface size and the view range, then starts a new life. */
    public final void setSize(int width, int height, float xMax, float yMax, float zMax) {
        this.width = width;
        this.height = height;
        this.xMax = xMax;
        this.yMax = yMax;
        this.zMax = zMax;
        init();
        mInit = true;
    }

    public final boolean isInit() {
        return mInit;
    }

    protected void init() {
        initInterpolator();
        initMaxMinActiveTime();
        reset();
    }

    /** Starts a new life: every reset hook runs, then the first frame's values are computed. */
    protected void reset() {
        // The texture is chosen first because the width hooks and the start position (through
        // getTextureHeight) depend on it.
        resetTextureIndex();
        if (isFixedWidth()) {
            resetFixedWidth();
        }
        if (isLimitWidth()) {
            resetLimitWidth();
            // nextInt excludes its bound, so the width lands in [minWidth, maxWidth - 1]. With
            // minWidth 200 and maxWidth 300 it is 200 to 299; when maxWidth is not above minWidth
            // it is minWidth.
            limitWidth = maxWidth > minWidth ? minWidth + mRandom.nextInt(maxWidth - minWidth) : minWidth;
        }
        resetActiveTime();
        resetAxis();
        if (isCustomAxisOfRotation()) {
            resetCustomAxisOfRotation();
        }
        resetStartEndPosition();
        resetStartEndScale();
        resetStartEndAngle();
        if (isSupportProjectionRotation()) {
            resetProjectionAngle();
        }
        resetAlpha();
        resetSpeedX();
        resetSpeedY();
        resetSpeedAngle();
        // Spans are taken only after every start/end hook has run, so they match the new values.
        distanceX = Math.abs(endX - startX);
        distanceY = Math.abs(endY - startY);
        distanceScale = Math.abs(endScale - startScale);
        distanceAngle = Math.abs(endAngle - startAngle);
        currentActiveTime = 0;
        currentProgress = 0;
        // Computes the first frame's position, scale, angle and alpha at progress 0, so the
        // particle can be drawn at once in its new place.
        update();
    }

    /** Moves the particle on by deltaTime milliseconds; a particle whose life is over starts again. */
    public final void update(long deltaTime) {
        currentActiveTime += deltaTime;
        // Example: activeTime 8000 with 2000 ms gone gives 0.25. An activeTime of 0 gives 1, which
        // the default needReset treats as over, so such a particle resets on every update.
        currentProgress = activeTime > 0 ? Math.min(1f, currentActiveTime / (float) activeTime) : 1f;
        if (needReset()) {
            reset();
            // The reset has already computed the new life's first frame, so the old life's last
            // frame is skipped.
            return;
        }
        update();
    }

    private void update() {
        updatePosition();
        updateScale();
        updateAngle();
        updateAlpha();
        if (isCustomAxisOfRotation()) {
            customAxisX = lerp(customAxisStartX, customAxisEndX, currentProgress);
            customAxisY = lerp(customAxisStartY, customAxisEndY, currentProgress);
            customAxisZ = lerp(customAxisStartZ, customAxisEndZ, currentProgress);
        }
        if (isSupportProjectionRotation()) {
            projectionAngle = lerp(startProjectionAngle, endProjectionAngle, currentProgress);
        }
    }

    protected void initInterpolator() {
        LinearInterpolator interpolator = new LinearInterpolator();
        mXInterpolator = interpolator;
        mYInterpolator = interpolator;
        mZInterpolator = interpolator;
        mScaleInterpolator = interpolator;
        mAngleInterpolator = interpolator;
        // Alpha has its own interpolator, and updateAlpha uses its output as the alpha directly
        // instead of lerping between two values.
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    protected void initMaxMinActiveTime() {
        minActiveTime = 5000;
        maxActiveTime = 10000;
    }

    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    protected void resetActiveTime() {
        // Example: with the defaults, a nextFloat of 0.5 gives 5000 + 0.5 * 5000 = 7500 ms.
        activeTime = minActiveTime + (long) (mRandom.nextFloat() * (maxActiveTime - minActiveTime));
    }

    /** With typeTextures each type keeps its own texture, otherwise each life picks one at random. */
    protected void resetTextureIndex() {
        if (textureHandle == null || textureHandle.length == 0) {
            textureIndex = 0;
        } else if (textureByType && typeTextures != null && type < typeTextures.length) {
            textureIndex = typeTextures[type];
        } else {
            textureIndex = mRandom.nextInt(textureHandle.length);
        }
    }

    protected void resetAxis() {
        axisX = 0;
        axisY = 0;
        axisZ = 1;
    }

    protected void resetCustomAxisOfRotation() {
    }

    protected void resetStartEndPosition() {
        resetStartEndX();
        resetStartEndY();
        resetStartEndZ();
    }

    protected void resetStartEndX() {
        startX = endX = getRandomValue(-xMax, xMax);
    }

    protected void resetStartEndY() {
        // The particle starts half a sprite above the top edge, so it enters unseen, and ends half
        // a sprite below the bottom. With height 2000 px, yMax 1 and a 100 px tall sprite, startY
        // is 1.05 and endY is -1.05.
        startY = yMax + getHeightPercentage(getTextureHeight());
        endY = -startY;
    }

    protected void resetStartEndZ() {
        startZ = endZ = 0;
    }

    protected void resetStartEndScale() {
        startScale = endScale = 1;
    }

    protected void resetStartEndAngle() {
        startAngle = 0;
        endAngle = mRandom.nextFloat() * 360;
    }

    protected void resetProjectionAngle() {
        startProjectionAngle = endProjectionAngle = 0;
    }

    protected void resetAlpha() {
        alpha = 1;
    }

    protected void resetSpeedX() {
    }

    protected void resetSpeedY() {
    }

    protected void resetSpeedAngle() {
    }

    protected void resetFixedWidth() {
    }

    protected void resetLimitWidth() {
    }

    protected void updatePosition() {
        x = lerp(startX, endX, mXInterpolator.getInterpolation(currentProgress));
        y = lerp(startY, endY, mYInterpolator.getInterpolation(currentProgress));
        // A subclass may set mZInterpolator to null; z then keeps its last value.
        if (mZInterpolator != null) {
            z = lerp(startZ, endZ, mZInterpolator.getInterpolation(currentProgress));
        }
    }

    protected void updateScale() {
        scale = lerp(startScale, endScale, mScaleInterpolator.getInterpolation(currentProgress));
    }

    protected void updateAngle() {
        angle = lerp(startAngle, endAngle, mAngleInterpolator.getInterpolation(currentProgress));
    }

    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    protected boolean isFixedWidth() {
        return false;
    }

    protected boolean isLimitWidth() {
        return false;
    }

    protected boolean isCustomAxisOfRotation() {
        return false;
    }

    protected boolean isSupportProjectionRotation() {
        return false;
    }

    protected boolean isSupportGravitySensor() {
        return false;
    }

    public float getMaxYaw() {
        return 0;
    }

    public float getMaxPitch() {
        return 0;
    }

    protected boolean isFlipX() {
        return false;
    }

    protected boolean isFlipY() {
        return false;
    }

    /** gravityX and gravityY run from -1 to 1 as the device tilts; they turn the particle by up to its max yaw and pitch. */
    public final void setGravity(float gravityX, float gravityY) {
        if (isSupportGravitySensor()) {
            // Example: gravityX 0.5 with a max yaw of 20 gives 10 degrees. Particles without
            // gravity support keep yaw and pitch at 0.
            yaw = gravityX * getMaxYaw();
            pitch = gravityY * getMaxPitch();
        }
    }

    /** Drawn width in pixels: the fixed or limited width where the particle asks for one, else the texture's. */
    public int getTextureWidth() {
        if (isFixedWidth()) {
            return fixedWidth;
        }
        if (isLimitWidth()) {
            return limitWidth;
        }
        // The handle, width and height arrays are read at the same textureIndex, so they must be
        // the same length.
        return textureWidth == null || textureWidth.length == 0 ? 0 : textureWidth[textureIndex];
    }

    /** Drawn height in pixels, keeping the texture's aspect ratio. */
    public int getTextureHeight() {
        if (isFixedWidth() && fixedHeight > 0) {
            return fixedHeight;
        }
        if (textureWidth == null || textureWidth.length == 0 || textureWidth[textureIndex] == 0) {
            return 0;
        }
        // Scales the texture height by the drawn width over the texture width, using long so a
        // large product cannot overflow int. Example: a 100 x 150 texture drawn 200 wide is 200 *
        // 150 / 100 = 300 tall.
        return (int) ((long) getTextureWidth() * textureHeight[textureIndex] / textureWidth[textureIndex]);
    }

    /** Half of a pixel length in view units along x (a sprite of px pixels spans twice this). */
    protected final float getWidthPercentage(int px) {
        // The view spans 2 * xMax across width pixels, so px pixels are 2 * px * xMax / width
        // units. Example: width 1080, xMax 0.5 and px 108 give 0.05, half of the sprite's 0.1
        // width. Returns 0 before setSize.
        return width == 0 ? 0 : px * xMax / width;
    }

    protected final float getHeightPercentage(int px) {
        // The same rule for y: height 2000, yMax 1 and px 100 give 0.05.
        return height == 0 ? 0 : px * yMax / height;
    }

    /** Sets bound to the particle's box centred on (x, y). */
    protected final void getBound(RectF bound, float x, float y) {
        float halfWidth = getWidthPercentage(getTextureWidth()) * scale;
        float halfHeight = getHeightPercentage(getTextureHeight()) * scale;
        bound.set(x - halfWidth, y + halfHeight, x + halfWidth, y - halfHeight);
    }

    /** True when the view-unit point lies in the particle's box at its current place. */
    public final boolean hit(float px, float py) {
        RectF box = new RectF();
        getBound(box, x, y);
        // Edges count as hits. The test uses the current scale but ignores the angle, flip and
        // tilt.
        return px >= box.left && px <= box.right && py <= box.top && py >= box.bottom;
    }

    public final int getTexture() {
        return textureHandle == null || textureHandle.length == 0 ? 0 : textureHandle[textureIndex];
    }

    public final float getAlpha() {
        return alpha;
    }

    /**
     * Writes the model matrix: move to (x, y, z), turn by angle about the axis (or the custom axis,
     * which is the pivot offset), tilt by the projection angle, then scale the unit square to the
     * sprite's size.
     */
    public final void getModelMatrix(float[] m) {
        android.opengl.Matrix.setIdentityM(m, 0);
        android.opengl.Matrix.translateM(m, 0, x, y, z);
        // Gravity tilt is applied as yaw about the y axis, then pitch about the x axis.
        if (yaw != 0 || pitch != 0) {
            android.opengl.Matrix.rotateM(m, 0, yaw, 0, 1, 0);
            android.opengl.Matrix.rotateM(m, 0, pitch, 1, 0, 0);
        }
        if (isSupportProjectionRotation()) {
            android.opengl.Matrix.rotateM(m, 0, projectionAngle, 1, 0, 0);
        }
        if (isCustomAxisOfRotation()) {
            android.opengl.Matrix.translateM(m, 0, customAxisX, customAxisY, 0);
            // Translating, rotating and translating back turns the sprite about the point
            // (customAxisX, customAxisY) from its centre rather than about the centre itself. A
            // zero customAxisZ is replaced by 1 so the axis never has zero length.
            android.opengl.Matrix.rotateM(m, 0, angle, 0, 0, customAxisZ == 0 ? 1 : customAxisZ);
            android.opengl.Matrix.translateM(m, 0, -customAxisX, -customAxisY, 0);
        } else if (axisX != 0 || axisY != 0 || axisZ != 0) {
            android.opengl.Matrix.rotateM(m, 0, angle, axisX, axisY, axisZ);
        }
        // Matrix calls post-multiply, so vertices are scaled first, then turned, then moved. The
        // unit square's half-size of 1 becomes half the sprite's size in view units, and a flip
        // makes the scale negative to mirror the sprite.
        float sx = getWidthPercentage(getTextureWidth()) * scale * (isFlipX() ? -1 : 1);
        float sy = getHeightPercentage(getTextureHeight()) * scale * (isFlipY() ? -1 : 1);
        android.opengl.Matrix.scaleM(m, 0, sx, sy, 1);
    }
}
