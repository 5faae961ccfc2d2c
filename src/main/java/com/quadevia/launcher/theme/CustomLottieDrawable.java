/*
 * LottieDrawable that draws shifted by offsetX and offsetY. Each setter invalidates the drawable
 * so the new offset shows on the next draw.
 */
package com.quadevia.launcher.theme;

import android.graphics.Canvas;

import com.airbnb.lottie.LottieDrawable;

public final class CustomLottieDrawable extends LottieDrawable {
    float offsetX = 0.0f;
    float offsetY = 0.0f;

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        invalidateSelf();
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(this.offsetX, this.offsetY);
        super.draw(canvas);
        // Restoring to the saved count undoes the translation, so the offset never carries over to
        // whatever draws on the canvas afterwards.
        canvas.restoreToCount(save);
    }
}
