/*
 * On API 31 and later, applies the configuration's font weight adjustment to a typeface, clamped
 * to 1–1000; it returns null when no adjustment applies.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public abstract class TypefaceUtils {
    public static Typeface adjustTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = configuration.fontWeightAdjustment;
            // Integer.MAX_VALUE is the undefined-adjustment marker; with 0 nothing changes.
            if (adjustment != Integer.MAX_VALUE && adjustment != 0 && typeface != null) {
                // Example: weight 400 with +300 gives 700, and weight 900 with +300 is clamped to
                // 1000.
                return Typeface.create(typeface, Math.max(1, Math.min(1000, typeface.getWeight() + configuration.fontWeightAdjustment)), typeface.isItalic());
            }
        }
        return null;
    }
}
