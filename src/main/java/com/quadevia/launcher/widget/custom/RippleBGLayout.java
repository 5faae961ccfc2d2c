/*
 * Frame layout that can play a ripple over its own content. showRipple snapshots the layout into a
 * bitmap and builds a 46 by 81 grid of mesh points over it. It then starts a CountDownTimer
 * ticking every 10 ms: each tick grows the ring radius, moves the grid points near the ring into
 * targetVerts, and invalidates. While isRippling is set, dispatchDraw draws the bitmap through
 * that mesh instead of the children; on finish the flag clears and the callback's clearIcon runs.
 */
package com.quadevia.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quadevia.launcher.Insettable;

public class RippleBGLayout extends FrameLayout implements Insettable {
    /**
     * rippleSpeed is the pixels the ring grows per tick, and rippleWidth is the distance on each
     * side of the radius within which points are moved.
     */
    private float rippleRadius, rippleSpeed;
    private float rippleWidth;
    /**
     * This flag is true from the snapshot until the timer finishes, and it both blocks a second
     * ripple and switches dispatchDraw to the mesh.
     */
    boolean isRippling;
    private Bitmap bitmap;

    /**
     * The bitmap is partitioned into a mesh of 45 blocks across and 80 down.
     */
    private static final int RIPPLE_MESH_WIDTH = 45;
    private static final int RIPPLE_MESH_HEIGHT = 80;

    /**
     * The mesh is an array with this many points.
     * 2 floats for each point.
     */
    private final float[] staticVerts = new float[(RIPPLE_MESH_WIDTH + 1) * (RIPPLE_MESH_HEIGHT + 1) * 2];
    /**
     * staticVerts holds the undistorted grid, and targetVerts is rebuilt from it on every tick.
     */
    private final float[] targetVerts = new float[(RIPPLE_MESH_WIDTH + 1) * (RIPPLE_MESH_HEIGHT + 1) * 2];
    /**
     * One colour per vertex is passed to drawBitmapMesh. Ring vertices get opaque white, and the
     * others get their startColors value back.
     */
    private int[] colors = new int[(RIPPLE_MESH_WIDTH + 1) * (RIPPLE_MESH_HEIGHT + 1)];
    private int[] startColors = new int[(RIPPLE_MESH_WIDTH + 1) * (RIPPLE_MESH_HEIGHT + 1)];

    public RippleBGLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rippleWidth = 100;
        rippleSpeed = 15;
    }

    public RippleBGLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rippleWidth = 100;
        rippleSpeed = 15;
    }

    @Override
    public final void setInsets(Rect insets) {
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        // Without a ripple or a snapshot, the children draw normally.
        if (isRippling && bitmap != null) {
            canvas.drawBitmapMesh(bitmap, RIPPLE_MESH_WIDTH, RIPPLE_MESH_HEIGHT, targetVerts, 0,
                    colors, 0, null);
        } else {
            super.dispatchDraw(canvas);
        }

    }

    public final void showRipple(final float mRippleX, final float mRippleY,
            final RippleCallback listener) {
        // The layout is made visible even when a ripple is already running; the call then returns
        // without restarting it.
        this.setVisibility(View.VISIBLE);
        if (isRippling) {
            return;
        }
        // The drawing cache provides the snapshot, and a bitmap is created from it before the
        // cache is disabled.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache(true);
        Bitmap oldbmp = this.getDrawingCache();
        if (oldbmp != null) {
            bitmap = Bitmap.createBitmap(oldbmp);
            this.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            float bmpWidth = bitmap.getWidth();
            float bmpHeight = bitmap.getHeight();
            int index = 0;
            // The loops fill row by row with x varying fastest; a 450 px wide bitmap gives points
            // every 10 px across.
            for (int y = 0; y <= RIPPLE_MESH_HEIGHT; y++) {
                float fy = bmpHeight * y / RIPPLE_MESH_HEIGHT;
                for (int x = 0; x <= RIPPLE_MESH_WIDTH; x++) {
                    float fx = bmpWidth * x / RIPPLE_MESH_WIDTH;
                    staticVerts[index * 2 + 0] = targetVerts[index * 2 + 0] = fx;
                    staticVerts[index * 2 + 1] = targetVerts[index * 2 + 1] = fy;
                    int pixelX = (int) Math.min(bmpWidth - 1, fx);
                    int pixelY = (int) Math.min(bmpHeight - 1, fy);
                    startColors[index] = colors[index] = 0x00ffffff;
                    index += 1;
                }
            }
        }
        if (bitmap == null) {
            return;
        }
        isRippling = true;
        float right = bitmap.getWidth();
        float bottom = bitmap.getHeight();
        // The duration in ticks is (diagonal + rippleWidth) / rippleSpeed, so the ring passes
        // every corner. For 1080x1920 the diagonal is 2202, giving (2202 + 100) / 15 = 153 ticks
        // and a 1530 ms timer.
        float distance = (int) (float) Math.sqrt(right * right + bottom * bottom);
        final int duration = (int) ((distance + rippleWidth) / rippleSpeed);
        new CountDownTimer(duration * 10, 10) {

            @Override
            public void onFinish() {
                isRippling = false;
                listener.clearIcon();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed ticks times speed gives the radius: with 1030 ms left, 153 - 103 = 50
                // ticks, which is a 750 px radius.
                rippleRadius = (duration - millisUntilFinished / 10) * rippleSpeed;
                for (int i = 0; i < (RIPPLE_MESH_WIDTH + 1) * (RIPPLE_MESH_HEIGHT + 1) * 2; i += 2) {
                    float X = staticVerts[i];
                    float Y = staticVerts[i + 1];
                    float deX = X - mRippleX;
                    float deY = Y - mRippleY;
                    float distance = (float) Math.sqrt(deX * deX + deY * deY);
                    // Only points within rippleWidth of the current radius are displaced; all
                    // others snap back to the grid.
                    if (distance > rippleRadius - rippleWidth
                            && distance < rippleRadius + rippleWidth) {
                        distance = (float) Math.sqrt(deX * deX + deY * deY);
                        // split the displacement along the direction from the ripple origin
                        float beta = (float) Math.atan(Math.abs(deY / deX));
                        // The size of the shift is cos((distance - radius) / width) *
                        // rippleHeight: 10 px on the radius, and cos(1) * 10 ≈ 5.4 px at the ring
                        // edges. atan of the absolute ratio gives an angle in the first quadrant,
                        // and the comparisons below restore the signs.
                        float rate = (float) Math.cos((distance - rippleRadius) / rippleWidth)
                                * rippleHeight;
                        float offsetX = rate * (float) Math.cos(beta);
                        float offsetY = rate * (float) Math.sin(beta);
                        // the outer half of the ring pushes points away from the origin,
                        // the inner half pulls them towards it
                        PointF mapPoint;
                        if (distance < rippleRadius + rippleWidth && distance > rippleRadius) {
                            X = X > mRippleX ? X + offsetX : X - offsetX;
                            Y = Y > mRippleY ? Y + offsetY : Y - offsetY;
                            mapPoint = new PointF(X, Y);
                        } else {
                            X = X > mRippleX ? X - offsetX : X + offsetX;
                            Y = Y > mRippleY ? Y - offsetY : Y + offsetY;
                            mapPoint = new PointF(X, Y);
                        }
                        targetVerts[i] = mapPoint.x;
                        targetVerts[i + 1] = mapPoint.y;
                        // Dividing i by 2 maps the float index to its vertex, because each vertex
                        // has two coordinates.
                        colors[i / 2] = 0xffffffff;
                    } else {
                        targetVerts[i] = staticVerts[i];
                        targetVerts[i + 1] = staticVerts[i + 1];
                        colors[i / 2] = startColors[i / 2];
                    }
                }
                // The invalidate makes dispatchDraw draw the updated mesh.
                RippleBGLayout.this.invalidate();
            }
        }.start();
    }

    /**
     * The height of the ripple
     */
    private static float rippleHeight = 10;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is passed on unchanged.
        return super.dispatchTouchEvent(ev);
    }

    interface RippleListener {

    }
}
