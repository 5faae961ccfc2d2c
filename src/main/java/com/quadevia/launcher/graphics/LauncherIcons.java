/*
 * Makes a square ARGB bitmap whose side comes from a dimension resource, and draws the system's
 * user-badged version of the drawable into it.
 */
package com.quadevia.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import newer.galaxy.note.launcher.R;

/** Draws icons at the launcher's icon size. */
public final class LauncherIcons {
    /** The icon drawn at icon size, with the work-profile badge when the user is not this one. */
    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context, int sdkVersion) {
        // The side in pixels comes from boost_widget_icon_size; the sdkVersion argument plays no
        // part in the result.
        int size = context.getResources().getDimensionPixelSize(R.dimen.boost_widget_icon_size);
        Drawable badged = context.getPackageManager().getUserBadgedIcon(icon, user);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable is scaled to fill it.
        badged.setBounds(0, 0, size, size);
        badged.draw(canvas);
        return bitmap;
    }
}
