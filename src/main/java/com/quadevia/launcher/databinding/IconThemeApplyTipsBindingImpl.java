/*
 * Binds a small tips layout under a ConstraintLayout root and exposes its inner LinearLayout and
 * TextView. The constructor reads these from a three-slot array, clears the root's tag, sets the
 * dirty flag to 2 and requests a rebind. executeBindings only resets the flag.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class IconThemeApplyTipsBindingImpl extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout iconThemeApplyTipsLayout;
    public final TextView iconThemeApplyTipsTv;
    private long mDirtyFlags;

    static {
        // Two ids map to slots 1 and 2. The root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_theme_apply_tips_layout, 1);
        sViewsWithIds.put(R.id.icon_theme_apply_tips_tv, 2);
    }

    public IconThemeApplyTipsBindingImpl(View view) {
        super(0, view, null);
        // The size 3 matches the root plus two ids. The cast of os[0] below requires the root to
        // be a ConstraintLayout.
        Object[] os = mapBindings(view, 3, null, sViewsWithIds);
        iconThemeApplyTipsLayout = (LinearLayout) os[1];
        iconThemeApplyTipsTv = (TextView) os[2];
        mDirtyFlags = -1;
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true after construction and false after any executeBindings call.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

}
