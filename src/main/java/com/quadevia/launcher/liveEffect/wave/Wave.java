/*
 * Draws touch ripples in GLES 2.0 as white circles drawn as line loops. handleTouchEvent adds a
 * Ripple under the mRipples lock. draw ages every ripple by deltaTime, drops the expired ones and
 * draws the rest under the same lock, so touch handling and drawing can share the list.
 * onSurfaceCreated must build the program before draw, and draw skips frames until
 * onSurfaceChanged has given a non-zero size. release clears the ripples and deletes the program.
 */
package com.quadevia.launcher.liveEffect.wave;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.Program;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Water ripples in GL: each touch down or move starts a ring at the touch point that widens and
 * fades over RIPPLE_TIME seconds.
 */
public final class Wave extends Program {
    static final float RIPPLE_TIME = 1.5f;
    /**
     * Each ring is a 48-sided polygon. The buffer holds 48 vertices × 2 floats × 4 bytes.
     */
    private static final int SEGMENTS = 48;
    /**
     * Positions pass straight through as clip-space coordinates, so draw converts pixels to the
     * -1..1 range itself.
     */
    private static final String VERTEX_SHADER = "attribute vec4 aPosition;void main(){gl_Position=aPosition;}";
    private static final String FRAGMENT_SHADER = "precision mediump float;uniform vec4 uColor;void main(){gl_FragColor=uColor;}";

    /** One ring: centre in pixels and age in seconds. */
    static final class Ripple {
        final float x;
        final float y;
        float age;

        Ripple(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    private final ArrayList<Ripple> mRipples = new ArrayList<>();
    private final FloatBuffer mCircle;
    private int mProgram;
    private int mWidth;
    private int mHeight;

    public Wave(Context context) {
        // A direct buffer in native order is what glVertexAttribPointer reads from client memory.
        // It is reused for every ring.
        mCircle = ByteBuffer.allocateDirect(SEGMENTS * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public void onSurfaceCreated() {
        int vertex = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertex, VERTEX_SHADER);
        GLES20.glCompileShader(vertex);
        int fragment = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragment, FRAGMENT_SHADER);
        GLES20.glCompileShader(fragment);
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, vertex);
        GLES20.glAttachShader(mProgram, fragment);
        GLES20.glLinkProgram(mProgram);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void handleTouchEvent(MotionEvent motionEvent, int[] position) {
        int action = motionEvent.getActionMasked();
        // Every move event adds a ring as well, so a drag leaves a trail of rings.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            synchronized (mRipples) {
                // Subtracting the offsets in position turns raw screen coordinates into
                // surface-local pixels.
                mRipples.add(new Ripple(motionEvent.getRawX() - position[0], motionEvent.getRawY() - position[1]));
            }
        }
    }

    @Override
    public void draw() {
        // Without a size, the pixel-to-clip conversion below would divide by zero.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending lets the fading uColor alpha show through over what is already
        // drawn.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUseProgram(mProgram);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int color = GLES20.glGetUniformLocation(mProgram, "uColor");
        // A ring grows to a quarter of the shorter side. On a 1080×2400 surface that is 270 px.
        float maxRadius = Math.min(mWidth, mHeight) / 4f;
        synchronized (mRipples) {
            // Walking backwards lets remove(i) happen without shifting entries that are still
            // unvisited.
            for (int i = mRipples.size() - 1; i >= 0; i--) {
                Ripple ripple = mRipples.get(i);
                ripple.age += deltaTime;
                if (ripple.age >= RIPPLE_TIME) {
                    mRipples.remove(i);
                    continue;
                }
                // Example: age 0.75 s gives progress 0.5, so the radius is 135 px on the surface
                // above and the alpha is 0.3.
                float progress = ripple.age / RIPPLE_TIME;
                float radius = maxRadius * progress;
                mCircle.position(0);
                for (int s = 0; s < SEGMENTS; s++) {
                    double a = 2 * Math.PI * s / SEGMENTS;
                    // x maps as px/width·2−1, so 540 on a 1080-wide surface becomes 0. y is
                    // flipped because clip space points up.
                    mCircle.put((float) ((ripple.x + radius * Math.cos(a)) / mWidth * 2 - 1));
                    mCircle.put((float) (1 - (ripple.y + radius * Math.sin(a)) / mHeight * 2));
                }
                // The puts moved the position to the end, so it is rewound before GL reads from
                // the start.
                mCircle.position(0);
                GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, mCircle);
                GLES20.glEnableVertexAttribArray(position);
                // Alpha fades linearly from 0.6 at birth to 0 at RIPPLE_TIME.
                GLES20.glUniform4f(color, 1, 1, 1, 0.6f * (1 - progress));
                GLES20.glLineWidth(4);
                GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, SEGMENTS);
            }
        }
    }

    @Override
    public void release() {
        synchronized (mRipples) {
            mRipples.clear();
        }
        // Zeroing mProgram means a second release does not delete it again.
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
    }
}
