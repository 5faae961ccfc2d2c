/*
 * Implementations map a theme's package name to a drawable resource id.
 */
package unnamed;

/** Gives the preview drawable of a built-in theme, or 0 when it has none. */
public interface ThemePreviewProvider {
    int getInternalThemePreviewResId(String packageName);
}
