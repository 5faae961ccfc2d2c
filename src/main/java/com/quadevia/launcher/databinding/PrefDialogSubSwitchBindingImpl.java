/*
 * Binds a preference row rooted at a LinearLayout and exposes its title TextView and its Switch as
 * fields. The constructor reads them from a three-slot array, clears the root's tag, sets the
 * dirty flag to 1 and requests a rebind. executeBindings only resets the flag.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.material.widget.Switch;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class PrefDialogSubSwitchBindingImpl extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds;
    public final Switch checkbox;
    public final TextView title;
    private long mDirtyFlags;

    static {
        // The title maps to slot 1 and the switch to slot 2. The root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    public PrefDialogSubSwitchBindingImpl(View view) {
        super(0, view, null);
        // The size 3 covers the root plus both ids. The casts require a Switch under the checkbox
        // id and a LinearLayout at the root.
        Object[] os = mapBindings(view, 3, null, sViewsWithIds);
        checkbox = (Switch) os[2];
        title = (TextView) os[1];
        mDirtyFlags = -1;
        ((LinearLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1;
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
     * Returns true from construction until the first executeBindings call.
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
