/*
 * Two static helpers on the app context's wallpaper. One tells whether a live wallpaper from this
 * package is running. The other decodes the recommended drawable and hands it, with the screen
 * size, to WallpaperSetter to become the home-screen image.
 */
package y;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.WindowManager;

import com.quadevia.launcher.LauncherApplication;

import newer.galaxy.note.launcher.R;

import r8.WallpaperSetter;

/**
 * The launcher's recommended 3D (parallax) wallpaper picture. While no live wallpaper of this app
 * runs, the launcher sets the picture as the wallpaper itself (the internal parallax wallpaper).
 */
public final class ParallaxWallpaper {
    public static boolean isInternalParallaxWallpaper() {
        Context context = LauncherApplication.getContext();
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo is null for a static image, so true means a static image or another
        // package's live wallpaper; false comes only when this package's live wallpaper runs.
        return info == null || !info.getPackageName().equals(context.getPackageName());
    }

    /** Sets the recommended picture as the home-screen wallpaper, cut to the screen's shape. */
    public static void saveWallpaper3d(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wallpaper_recommend);
        PointF size = WallpaperSetter.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        WallpaperSetter.fitToBitmap(bitmap, size);
        WallpaperSetter.replace(context, bitmap, size);
    }
}
