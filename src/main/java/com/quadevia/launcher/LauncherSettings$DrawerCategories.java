/*
 * Names the two drawer tables and builds their content uris on the provider's authority.
 * LauncherProvider accepts only these two table names, taken from the uri's first path segment.
 */
package com.quadevia.launcher;

import android.net.Uri;

/**
 * The drawer's categories: CATES_URI lists them (_id, title, icon, action); CONTENT_URI gives each
 * app's categories (_id, componentName, profileId, category: titles joined by ';').
 */
public final class LauncherSettings$DrawerCategories {
    public static final String TABLE_NAME = "drawerCategory";
    public static final String CATES_TABLE_NAME = "drawerCate";
    public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherSettings$Settings.AUTHORITY + "/" + TABLE_NAME);
    public static final Uri CATES_URI = Uri.parse("content://" + LauncherSettings$Settings.AUTHORITY + "/" + CATES_TABLE_NAME);
}
