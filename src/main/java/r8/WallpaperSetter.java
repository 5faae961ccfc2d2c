/*
 * Sizes and crops bitmaps for WallpaperManager and runs a one-shot save and restore of the
 * previous wallpaper. A caller takes getScreenSize, shrinks it with fitToBitmap, and passes it to
 * setWallpaper or replace. replace saves the current wallpaper only on the first call of a run, so
 * repeated previews keep the original; apply restores it and ends the run. The saved state is
 * static with no locking, so these calls belong on one thread.
 */
package r8;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import p0.WallpaperBitmaps;

/**
 * Sets pictures as the wallpaper, cut to the screen's shape around the picture's centre. Also keeps
 * the wallpaper that the welcome guide's recommended picture replaced, so that choosing the current
 * wallpaper again puts it back.
 */
public final class WallpaperSetter {
    /**
     * The wallpaper from before the first replace; it is null before any replace, or when the
     * wallpaper could not be read.
     */
    private static Bitmap sReplaced;
    /**
     * True between the first replace and apply; it stops later replaces from overwriting sReplaced
     * and makes apply do nothing when no replace happened.
     */
    private static boolean sReplacing;

    /** The screen's full size in pixels, as x by y. */
    public static PointF getScreenSize(WindowManager windowManager) {
        Point size = new Point();
        // getRealSize includes the system bars, so the size covers the whole panel.
        windowManager.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /** Shrinks size, keeping its shape, to the largest that fits inside the bitmap. */
    public static void fitToBitmap(Bitmap bitmap, PointF size) {
        // The smaller ratio decides. A 1080×1920 screen and a 2000×2000 bitmap give min(1.85,
        // 1.04) ≈ 1.04, so the size becomes about 1125×2000.
        float scale = Math.min(bitmap.getWidth() / size.x, bitmap.getHeight() / size.y);
        size.set(size.x * scale, size.y * scale);
    }

    /** Sets the home-screen wallpaper to the centred part of the bitmap of the given size. */
    public static void setWallpaper(Context context, Bitmap bitmap, PointF size) {
        setWallpaper(context, bitmap, size, WallpaperManager.FLAG_SYSTEM);
    }

    /** As above, for the screens that which names (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK). */
    public static void setWallpaper(Context context, Bitmap bitmap, PointF size, int which) {
        // Clamped to the bitmap, so a size larger than the bitmap uses all of it in that
        // direction.
        int w = Math.min(Math.round(size.x), bitmap.getWidth()), h = Math.min(Math.round(size.y), bitmap.getHeight());
        // Centres the crop: a 2000-wide bitmap with w of 1125 gives left = (2000 - 1125) / 2 = 437
        // by integer division.
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            if (Build.VERSION.SDK_INT >= 24) {
                // API 24 and up pass the crop rectangle, backup allowed, and which, without
                // copying the bitmap.
                manager.setBitmap(bitmap, new Rect(left, top, left + w, top + h), true, which);
            } else {
                // Older versions take a cropped copy, and which is not used on this path.
                manager.setBitmap(Bitmap.createBitmap(bitmap, left, top, w, h));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lets the WallpaperManager drop the wallpaper bitmap it has cached, after a new one is set. */
    public static void forgetLoadedWallpaper(Context context) {
        WallpaperManager.getInstance(context).forgetLoadedWallpaper();
    }

    /** Sets the bitmap as the home-screen wallpaper, first keeping the one it replaces for apply. */
    public static void replace(Context context, Bitmap bitmap, PointF size) {
        // Only the first replace of a run reads the current wallpaper, so a second preview keeps
        // the original rather than the first preview.
        if (!sReplacing) sReplaced = WallpaperBitmaps.loadCurrentWallpaper(context);
        sReplacing = true;
        setWallpaper(context, bitmap, size);
    }

    /**
     * Puts back the wallpaper that replace took away, once. When it could not be read (Android 8.1
     * on lets only apps with storage access read it), the system's default wallpaper comes back.
     */
    public static void apply(Context context) {
        if (!sReplacing) return;
        sReplacing = false;
        if (sReplaced != null) {
            // Passing the bitmap's own size means no crop, so the whole saved picture is set back.
            setWallpaper(context, sReplaced, new PointF(sReplaced.getWidth(), sReplaced.getHeight()));
            // Dropped after use, so the bitmap can be freed and a later replace reads the
            // wallpaper afresh.
            sReplaced = null;
        } else {
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    // clear(FLAG_SYSTEM) resets only the home-screen wallpaper; older versions use
                    // the no-argument clear.
                    WallpaperManager.getInstance(context).clear(WallpaperManager.FLAG_SYSTEM);
                } else {
                    WallpaperManager.getInstance(context).clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
