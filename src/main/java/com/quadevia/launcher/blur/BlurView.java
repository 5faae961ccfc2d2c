/*
 * A view that clips all of its own drawing to a rounded rectangle covering its full width and
 * height, with the corner radius read from the widget_background_corner dimension. The constructor
 * clears the background and registers a ScrollChangedListener on the view tree observer. Both
 * translation setters ignore their argument, so the view stays where layout puts it.
 */
package com.quadevia.launcher.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.util.OsUtil;

import newer.galaxy.note.launcher.R;

public class BlurView extends View {
    private final Path mPath;
    private final RectF mRectF;
    private final int mCircleRadius;

    public static final int DEFAULT_VALUE = 0;

    public BlurView(final Context context, AttributeSet attr) {
        super(context, attr);
        new Rect();
        mPath = new Path();
        mRectF = new RectF();
        mCircleRadius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        setBackgroundDrawable(null);
        getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
    }

    /**
     * Translation X and Y requests, from animations or any caller, are dropped and leave the view
     * in place.
     */
    @Override
    public final void setTranslationX(float translationX) {
    }

    @Override
    public final void setTranslationY(float translationY) {
    }

    @Override
    public final void draw(Canvas canvas) {
        final RectF rectF = mRectF;
        // Rebuilds the rect from the current size on every draw, so a resize needs no extra
        // bookkeeping.
        rectF.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        final Path path = mPath;
        OsUtil.setRoundPath(path, rectF, mCircleRadius);
        // Below KitKat neither the clip nor the draw filter is applied, and the view draws as a
        // plain rectangle.
        if (Utilities.ATLEAST_KITKAT) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.clipPath(path);
        }
        // Runs after the clip is set, so everything the base View draws falls inside the rounded
        // shape.
        super.draw(canvas);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
