/*
 * Image view that clips everything it draws in onDraw to a rounded rectangle the size of the view,
 * with a corner radius fixed at construction.
 */
package com.evmeria.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded corners (8 dp). */
public class RoundRectImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final float radius;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once. Example: density 3 gives a 24 px radius.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a change of size is picked up without an
        // onSizeChanged hook.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is rounded. The background, which
        // View.draw paints before onDraw, is not clipped.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
