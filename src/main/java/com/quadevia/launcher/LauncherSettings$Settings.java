/*
 * Names the provider's authority, a settings uri, and the call method that LauncherProvider
 * answers with a fresh drawer category id under "value".
 */
package com.quadevia.launcher;

import android.net.Uri;

/** The launcher provider's address and its calls. */
public final class LauncherSettings$Settings {
    public static final String AUTHORITY = "newer.galaxy.note.launcher.settings";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/settings");
    public static final String METHOD_NEW_DRAWER_CATE_ID = "generate_new_drawer_cate_id";
}
