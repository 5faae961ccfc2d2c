/*
 * A stateless float helper.
 */
package util;

/** Linear interpolation helper. */
public final class Interpolation {
    private Interpolation() {
    }

    /** (end - start) * fraction + base; with base = start this is the lerp from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.25, base 2 gives 8 * 0.25 + 2 = 4.
        return (end - start) * fraction + base;
    }
}
