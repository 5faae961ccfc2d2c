/*
 * Holds one IconThemeUtils built from the context at construction and hands it out. The
 * constructor is package-private, so only this package can create one.
 */
package com.quadevia.launcher;

import android.content.Context;

import theme.IconThemeUtils;

/** Icons as the launcher draws them, styled by the current icon theme. */
public class IconCache {
    private final IconThemeUtils mThemeUtil;

    IconCache(Context context) {
        mThemeUtil = new IconThemeUtils(context);
    }

    public IconThemeUtils getThemeUtil() {
        return mThemeUtil;
    }
}
