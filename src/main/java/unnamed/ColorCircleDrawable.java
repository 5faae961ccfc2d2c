/*
 * Paints a color swatch as a circle sized to the smaller side of its bounds. The constructor
 * prepares three paints: a fill paint in the given color, a repeating checkerboard bitmap paint
 * and an anti-aliased outline stroke. On each draw, shaderType picks a solid fill, a linear
 * gradient or a radial gradient. A gradient shader is built on first use and cached in shader, and
 * the checkerboard is drawn under solid colors that are not fully opaque.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import newer.galaxy.note.launcher.R;

public final class ColorCircleDrawable extends Drawable {
    public final int color;
    public Paint strokePaint = null;
    public Paint checkerPaint = null;
    public final Paint outlinePaint = new Paint();

    /**
     * 0 draws the solid color, 1 a rotated linear gradient and 2 a radial gradient; any other
     * value behaves like 0.
     */
    public int shaderType = 0;
    public int[] colors = new int[2];
    public float[] positions = new float[2];
    /**
     * Radial center as fractions of the bounds' width and height, measured from 0,0, so {0.5, 0.5}
     * with bounds at the origin is the middle.
     */
    public float[] centerFractions = new float[2];
    public int angle = 0;
    public float radiusScale = 1.0f;

    public Shader shader;
    public final Matrix shaderMatrix = new Matrix();

    public ColorCircleDrawable(Resources res, int color) {
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);

        // The cast assumes the alpha background resource is a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        Drawable drawable = res.getDrawable(R.drawable.colorpicker_item_alpha, null);
        Objects.requireNonNull(drawable);
        BitmapDrawable alphaBackground = (BitmapDrawable) drawable;
        Bitmap bitmap = alphaBackground.getBitmap();
        checkerPaint = new Paint();
        checkerPaint.setAntiAlias(true);
        checkerPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        Paint p = new Paint();
        p.setAntiAlias(true);
        // The stroke width is 2 dp in pixels, for example 4 px at density 2; draw insets the fill
        // by half of it.
        p.setStrokeWidth(res.getDisplayMetrics().density * 2.0f);
        p.setColor(color);
        this.strokePaint = p;

        this.color = color;
        this.strokePaint.setColor(color);
        invalidateSelf();

        res.getDrawable(R.drawable.color_section_item_selected);
    }

    @Override public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        // Integer division: bounds of 100 by 60 give radius 30.
        int radius = Math.min(bounds.width(), bounds.height()) / 2;
        int shaderType = this.shaderType;
        Paint paint = this.strokePaint;
        if (shaderType == 1) {
            // Once created, the gradient is reused, so later changes to colors, positions or
            // bounds do not reach it while shader stays set.
            if (this.shader == null) {
                int[] iArr = this.colors;
                this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) bounds.height(), iArr, this.positions, Shader.TileMode.CLAMP);
            }
            this.shader.getLocalMatrix(this.shaderMatrix);
            this.shaderMatrix.reset();
            // The rotation is rebuilt from identity on each draw, turning the vertical gradient by
            // angle degrees about the circle center.
            this.shaderMatrix.postRotate((float) this.angle, (float) cx, (float) cy);
            this.shader.setLocalMatrix(this.shaderMatrix);
            paint.setShader(this.shader);
        } else if (shaderType == 2) {
            if (this.shader == null) {
                this.shader = new RadialGradient(
                        this.centerFractions[0] * ((float) bounds.width()),
                        bounds.height() * this.centerFractions[1],
                        Math.max(0.1f, ((float) radius) * this.radiusScale),
                        this.colors, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(this.shader);
        } else if (Color.alpha(this.color) < 255) {
            canvas.drawCircle((float) cx, (float) cy, radius - 0.6f, checkerPaint);
        }
        canvas.drawCircle((float) cx, (float) cy, (float) radius, this.outlinePaint);
        if (paint != null) {
            // The fill radius shrinks by half the stroke width: at a 4 px width, 30 minus 2 gives
            // 28.
            canvas.drawCircle((float) cx, (float) cy, radius - (paint.getStrokeWidth() / 2.0f), paint);
        }
    }

    @Override public final boolean isStateful() {
        return true;
    }

    @Override public final boolean onStateChange(int[] states) {
        return false;
    }

    /**
     * Alpha and the color filter reach only the outline and checkerboard paints, not the fill
     * paint.
     */
    @Override public final void setAlpha(int i) {
        this.outlinePaint.setAlpha(i);
        this.checkerPaint.setAlpha(i);
    }
    @Override public final void setColorFilter(ColorFilter cf) {
        this.outlinePaint.setColorFilter(cf);
        this.checkerPaint.setColorFilter(cf);
    }
    @Override public final int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
