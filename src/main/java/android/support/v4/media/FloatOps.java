/*
 * Static float helpers with no state. Two of them map Random.nextFloat's [0, 1) output onto a
 * scaled and shifted range, and two fold a multiply with a divide or a second multiply, then add.
 */
package android.support.v4.media;

import java.util.Random;

/** The particles' random and arithmetic helper. */
public final class FloatOps {
    /**
     * Private constructor, so no instance can be made and only the static methods are used.
     */
    private FloatOps() {
    }

    /** random.nextFloat() * scale - offset: nextFloatScaled(r, 2, 1) is uniform in [-1, 1). */
    public static float nextFloatScaled(Random random, float scale, float offset) {
        return random.nextFloat() * scale - offset;
    }

    /** random.nextFloat() * range + min: uniform in [min, min + range). */
    public static float nextFloatInRange(Random random, float range, float min) {
        return random.nextFloat() * range + min;
    }

    /** a * b / c + d. */
    public static float mulDivAdd(float a, float b, float c, float d) {
        // Example: mulDivAdd(2, 3, 4, 1) = 6 / 4 + 1 = 2.5. A c of zero gives infinity or NaN, as
        // float division does.
        return a * b / c + d;
    }

    /** a * b * c + d. */
    public static float mulMulAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }
}
