/*
 * Wraps another drawable, forwards its size, opacity, alpha, color filter and bounds to it, and
 * can lay a badge over it. After setShowRedPoint is called, each draw paints the wrapped drawable
 * first. While SettingsActivity.isDefaultLauncher reports false, it then draws an exclamation
 * drawable in a 17 dp square at the top-right corner. Both setBounds overloads forward to the
 * wrapped drawable, so the corner taken from getBounds matches its area.
 */
package com.quadevia.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.setting.SettingsActivity;

import newer.galaxy.note.launcher.R;

public final class RedPointDrawable extends Drawable {

    private final Drawable mDrawable;
    private final Context mContext;
    /**
     * Only ever set to true, by setShowRedPoint. Nothing in this class clears it, so once set,
     * whether the badge shows depends only on the default-launcher check in draw.
     */
    private boolean mShowRedPoint;

    public RedPointDrawable(Launcher launcher, Drawable drawable) {
        mDrawable = drawable;
        mContext = launcher;
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG)
                .setColor(Color.RED);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        mDrawable.setBounds(left, top, right, bottom);
    }

    public final void setShowRedPoint() {
        mShowRedPoint = true;
        // Asks the host to redraw, so the badge appears without waiting for some other change.
        invalidateSelf();
    }

    @Override
    public final void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        mDrawable.draw(canvas);
        // Checked on every draw, so the badge vanishes at the next redraw once the launcher
        // becomes the default.
        if (mShowRedPoint && !SettingsActivity.isDefaultLauncher(mContext)) {
            final Drawable leftArrow = mContext.getDrawable(
                    R.drawable.setting_exclamation);
            int dimensionPixelSize = Utilities.pxFromDp(17, mContext.getResources().getDisplayMetrics());
            // Places the square in the top-right corner: with a size of 34 px and bounds (0, 0,
            // 100, 100) it covers (66, 0, 100, 34).
            final int left = getBounds().right - dimensionPixelSize;
            final int top = getBounds().top;
            final int right = getBounds().right;
            final int bottom = getBounds().top + dimensionPixelSize;
            if (leftArrow != null) {
                leftArrow.getBounds().set(left, top, right, bottom);
                leftArrow.draw(canvas);
            }
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getOpacity() {
        return mDrawable.getOpacity();
    }

    /**
     * Alpha and color filter reach only the wrapped drawable; the badge is drawn without them.
     */
    @Override
    public final void setAlpha(@IntRange int i) {
        mDrawable.setAlpha(i);
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }
}
