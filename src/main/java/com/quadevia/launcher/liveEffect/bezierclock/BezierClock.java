/*
 * Formats the current time on every draw and centres it horizontally. Text size and position
 * follow the last surface size, and setup and release have nothing to do.
 */
package com.quadevia.launcher.liveEffect.bezierclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Draws the time (HH:mm:ss) across the upper part of the screen. */
public final class BezierClock extends Program {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * HH gives 24-hour time; this formatter is used only from draw.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private int mWidth;
    private int mHeight;
    private String mText = "";

    public BezierClock(Context context) {
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        // A sixth of the shorter side, for example 180 px on a 1080 x 2340 surface.
        mPaint.setTextSize(Math.min(width, height) / 6f);
    }

    @Override
    public void draw(Canvas canvas) {
        mText = mFormat.format(new Date());
        // The y value is the text baseline, so the text sits just above the quarter-height line;
        // Align.CENTER makes x the horizontal centre.
        canvas.drawText(mText, mWidth / 2f, mHeight / 4f, mPaint);
    }

    @Override
    public void release() {
    }
}
