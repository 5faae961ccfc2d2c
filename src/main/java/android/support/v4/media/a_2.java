package android.support.v4.media;

import java.util.Random;

/** The particles' random and arithmetic helper (its callers also name it FloatOps). */
public final class a_2 {
    private a_2() {
    }

    /** random.nextFloat() * scale - offset: v(r, 2, 1) is uniform in [-1, 1). */
    public static float v(Random random, float scale, float offset) {
        return random.nextFloat() * scale - offset;
    }

    /** random.nextFloat() * range + min: uniform in [min, min + range). */
    public static float j(Random random, float range, float min) {
        return random.nextFloat() * range + min;
    }

    /** a * b / c + d. */
    public static float g(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    /** a * b * c + d. */
    public static float u(float a, float b, float c, float d) {
        return a * b * c + d;
    }
}
