/*
 * Gets the home-screen wallpaper as a Bitmap. On API 24 and up it decodes the wallpaper file;
 * otherwise it takes the bitmap behind the manager's drawable.
 */
package p0;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;

/** Reads the wallpaper that is set now. */
public final class WallpaperBitmaps {
    /**
     * The home-screen wallpaper picture, or null when none is set (the system default shows) or it
     * may not be read (Android 8.1 on lets only apps with storage access read it).
     */
    public static Bitmap loadCurrentWallpaper(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // try-with-resources closes the descriptor after decoding, and a null file means
                // there is no picture for FLAG_SYSTEM.
                try (ParcelFileDescriptor file = manager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
                    return file == null ? null : BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
                }
            }
            Drawable drawable = manager.getDrawable();
            // Any drawable that is not a BitmapDrawable gives null rather than being rendered into
            // a bitmap.
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } catch (Exception e) {
            // Every failure ends as null, so callers can't tell an unreadable wallpaper from a
            // missing one.
            return null;
        }
    }
}
