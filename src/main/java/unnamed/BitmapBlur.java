/*
 * Blurs by shrinking each side to an eighth with filtering and scaling back up.
 */
package unnamed;

import android.graphics.Bitmap;

/** A soft blur: the picture is shrunk to an eighth and scaled back up with filtering. */
public final class BitmapBlur {
    private BitmapBlur() {
    }

    /** Returns a blurred copy of bitmap, mutable when asked. */
    public static Bitmap blur(Bitmap bitmap, boolean mutable) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Math.max keeps each side at least 1 pixel: a 6x100 bitmap shrinks to 1x12 rather than
        // 0x12, which createScaledBitmap would reject.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true);
        // A copy is made only when a mutable bitmap is asked for and the scaled one is not, and
        // the copy is always ARGB_8888.
        return mutable && !result.isMutable() ? result.copy(Bitmap.Config.ARGB_8888, true) : result;
    }
}
