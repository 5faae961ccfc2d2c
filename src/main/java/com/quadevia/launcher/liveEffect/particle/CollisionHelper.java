package com.quadevia.launcher.liveEffect.particle;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Tracks every body made by newItem plus a copy of the bounding range. Bodies stay registered, so
 * each one takes part in every later collision test.
 */
public final class CollisionHelper {
    private ArrayList<RectF> mBodies = new ArrayList<>();
    private RectF mRange = new RectF();

    /**
     * @param body the body to test against all other bodies, treated as circles
     * @return is or not collision
     */
    public final boolean isCollisionCircle(RectF body) {
        boolean result = false;
        for (int i = 0, size = mBodies.size(); i < size; i++) {
            RectF other = mBodies.get(i);
            // RectF.equals compares coordinates, so any other body with exactly the same bounds is
            // skipped too.
            if (body.equals(other)) {  // 跳过自己
                continue;
            }
            // 两个碰撞比较的小球横向距离（同样指纵向距离）
            float dis = (body.width() + other.width()) / 2;
            // 两个小球间的距离
            double distance = Math.hypot(body.centerX() - other.centerX(), body.centerY() - other.centerY());
            if (distance < dis) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @return the body is or not outside of range
     */
    public final boolean isOutSide(RectF body) {
        return body.left < mRange.left
                || body.right > mRange.right
                || body.top > mRange.top
                || body.bottom < mRange.bottom;
    }

    /**
     * The caller fills in the returned rect; it is already part of the collision set.
     */
    public final RectF newItem() {
        RectF rectF = new RectF();
        mBodies.add(rectF);
        return rectF;
    }

    /**
     * set the range for this helper.
     */
    public final void setRange(RectF range) {
        // Copies the values, so later changes to the argument do not move the range.
        mRange.set(range);
    }
}
