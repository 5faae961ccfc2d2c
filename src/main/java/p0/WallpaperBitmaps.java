package p0;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Reads the wallpaper that is set now. */
public final class WallpaperBitmaps {
    /** The home-screen wallpaper as a bitmap, or null when it is not a bitmap or may not be read. */
    public static Bitmap loadCurrentWallpaper(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } catch (RuntimeException e) {
            // Reading another app's wallpaper needs storage permission from Android 8.1 on.
            return null;
        }
    }
}
