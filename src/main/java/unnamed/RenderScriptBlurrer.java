/*
 * Blurs a bitmap with RenderScript at reduced size. It shrinks the image by a factor of radius/4,
 * blurs it there with ScriptIntrinsicBlur, and scales the result back to the original size with
 * filtering. It returns null when Utilities.isBlurSupported is false or when any step throws.
 * Every RenderScript resource it creates is destroyed before it returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import com.quadevia.launcher.Utilities;

public final class RenderScriptBlurrer {
    public final Context appContext;

    public RenderScriptBlurrer(Context context, int i) {
        switch (i) {
            case 1:
                this.appContext = context.getApplicationContext();
                return;
            default:
                this.appContext = context.getApplicationContext();
                return;
        }
    }

    public Bitmap blur(Bitmap bitmap, float f) {
        boolean supported = Utilities.isBlurSupported;
        if (!supported) {
            return null;
        }
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        Bitmap result;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: radius 20 gives scale 5, so a 1000x500 bitmap is blurred at 200x100. Any
            // radius under 8 gives scale 1, meaning no downscaling. Each side is kept at least 1
            // pixel.
            int scale = Math.max(1, ((int) f) / 4);
            int scaledWidth = Math.max(1, width / scale);
            int scaledHeight = Math.max(1, height / scale);
            Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            Bitmap outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(this.appContext);
            input = Allocation.createFromBitmap(renderScript, smallBitmap);
            // The output allocation takes the input's type, so it has the same size and pixel
            // format as the scaled bitmap.
            output = Allocation.createTyped(renderScript, input.getType());
            if (supported) {
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                // ScriptIntrinsicBlur accepts radii in (0, 25] and throws outside that range; the
                // catch below turns that into a null result.
                blurScript.setRadius(f);
                blurScript.setInput(input);
                blurScript.forEach(output);
                blurScript.destroy();
            }
            output.copyTo(outputBitmap);
            // Filtering when scaling back up smooths the blocky pixels left by blurring at lower
            // resolution.
            result = Bitmap.createScaledBitmap(outputBitmap, width, height, true);
            // createScaledBitmap can return the same instance when the size is unchanged, so the
            // intermediate bitmap is recycled only if it differs from the result.
            if (!(outputBitmap == null || outputBitmap == result)) {
                outputBitmap.recycle();
            }
            if (smallBitmap != null) {
                smallBitmap.recycle();
            }
        } catch (Throwable th) {
            // The finally block frees the allocations and the context even if logging itself
            // throws; whatever was not yet created is still null and is skipped.
            try {
                Log.e("RenderScriptBlurrer", "RenderScript blur failed", th);
            } finally {
                if (output != null) {
                    output.destroy();
                }
                if (input != null) {
                    input.destroy();
                }
                if (renderScript != null) {
                    renderScript.destroy();
                }
            }
            return null;
        }
        output.destroy();
        input.destroy();
        if (renderScript != null) {
            renderScript.destroy();
        }
        return result;
    }
}
