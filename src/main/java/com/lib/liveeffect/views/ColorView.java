/*
 * View that draws one swatch from its flags. In "more" mode it draws a plus sign, otherwise a
 * rounded box filled with mColor, or with a left-to-right gradient from mColor to mColor2 when
 * mGradient is set. Every setter stores its value and calls invalidate, so the next onDraw uses
 * the latest state. The outline paint's stroke width also sets how far the box is inset from the
 * view's edges.
 */
package com.lib.liveeffect.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** A colour swatch: a solid colour or a two-colour gradient in a rounded box, or a "+" for more colours. */
public class ColorView extends View {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Both colours start grey until a setter changes them.
     */
    private int mColor = Color.GRAY;
    private int mColor2 = Color.GRAY;
    private boolean mGradient;
    private boolean mStroke;
    private boolean mMore;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLine.setStyle(Paint.Style.STROKE);
        mLine.setColor(0xFF808080);
        // A 2 dp grey stroke is used for both the outline and the plus sign.
        mLine.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setColor2(int color) {
        mColor2 = color;
        invalidate();
    }

    public void setGradient(boolean gradient) {
        mGradient = gradient;
        invalidate();
    }

    /** Draws a grey outline round the swatch. */
    public void setStroke(boolean stroke) {
        mStroke = stroke;
        invalidate();
    }

    public void setMore(boolean more) {
        mMore = more;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the full stroke width. The stroke is centred on the box edge, so half of it
        // would otherwise fall outside the view and be cut off.
        float inset = mLine.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Corner radius is a quarter of the box height. Example: a box 48 px high gets 12 px
        // corners.
        float radius = mRect.height() / 4;
        if (mMore) {
            // Each arm is a quarter of the height, so the plus spans half the box height both
            // across and down.
            float cx = mRect.centerX(), cy = mRect.centerY(), arm = mRect.height() / 4;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, mLine);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, mLine);
        } else {
            // A new gradient is built on each draw from the current bounds. Setting null removes
            // one left from an earlier gradient, so a solid fill shows again.
            mFill.setShader(mGradient ? new LinearGradient(mRect.left, 0, mRect.right, 0, mColor, mColor2, Shader.TileMode.CLAMP) : null);
            // While a shader is set, the fill takes its colours from the shader, and the paint
            // colour only supplies alpha.
            mFill.setColor(mColor);
            canvas.drawRoundRect(mRect, radius, radius, mFill);
        }
        // In "more" mode the outline is always drawn, so the plus sits inside a grey rounded box.
        if (mStroke || mMore) {
            canvas.drawRoundRect(mRect, radius, radius, mLine);
        }
    }
}
