/*
 * A static conversion from density-independent pixels to pixels.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Unit conversions. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // applyDimension multiplies by the density and the cast truncates: 10 dp at density 2.625
        // gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
