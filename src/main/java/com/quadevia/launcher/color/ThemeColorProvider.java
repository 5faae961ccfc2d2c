/*
 * Returns one fixed ARGB colour as the theme colour; nothing in this class sets or changes it.
 */
package com.quadevia.launcher.color;

/**
 * The launcher's theme colour, which toolbars and accents are painted in.
 */
public final class ThemeColorProvider {
    /** Material blue 800. */
    private static final int DEFAULT_THEME_COLOR = 0xFF1565C0;

    private ThemeColorProvider() {
    }

    public static int getThemeColor() {
        return DEFAULT_THEME_COLOR;
    }
}
