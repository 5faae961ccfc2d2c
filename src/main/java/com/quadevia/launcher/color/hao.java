/*
 * Caches one theme colour in a static field. It holds a built-in value until initColor reads the
 * colour from resources, so getTitleEnableColor gives the themed colour only after initColor has
 * run.
 */
package com.quadevia.launcher.color;

import android.content.Context;

import androidx.core.content.ContextCompat;

import newer.galaxy.note.launcher.R;

/** The theme's colours, read at start-up. */
public class hao {
    private static int sTitleEnableColor = 0xFF222222;

    public static void initColor(Context context) {
        sTitleEnableColor = ContextCompat.getColor(context, R.color.theme_title_enable_color);
    }

    public static int getTitleEnableColor() {
        return sTitleEnableColor;
    }
}
