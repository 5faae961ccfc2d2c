/*
 * Resolves one boolean from the theme, following references to their final value.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/** Theme attribute helpers. */
public final class Strings {

    /** The theme's boolean value of attr, or defaultValue when attr is absent or not a boolean. */
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // Any non-zero data is true. A colour, a string or another type falls back to the default.
        if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
