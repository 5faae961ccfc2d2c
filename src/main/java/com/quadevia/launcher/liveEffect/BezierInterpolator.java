/*
 * Keeps two control points and writes each evaluation of the cubic Bezier formula into one reused
 * PointF, so evaluate allocates nothing.
 */
package com.quadevia.launcher.liveEffect;

import android.graphics.PointF;

/** A cubic Bezier path from a start to an end point through two control points. */
public final class BezierInterpolator {
    private PointF mControl1;
    private PointF mControl2;
    private final PointF mPoint = new PointF();

    public BezierInterpolator(PointF control1, PointF control2) {
        resetControlPoint(control1, control2);
    }

    /**
     * Stores the references, not copies, so changing those PointF objects later changes the curve.
     */
    public void resetControlPoint(PointF control1, PointF control2) {
        mControl1 = control1;
        mControl2 = control2;
    }

    /** The point at t (0..1); the returned instance is reused by the next call. */
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        // These are the Bernstein weights, which always sum to 1; for example, at t = 0.5 they are
        // 0.125, 0.375, 0.375 and 0.125.
        float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
        mPoint.x = a * start.x + b * mControl1.x + c * mControl2.x + d * end.x;
        mPoint.y = a * start.y + b * mControl1.y + c * mControl2.y + d * end.y;
        return mPoint;
    }
}
