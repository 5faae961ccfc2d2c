/*
 * Binds a preference dialog layout whose root LinearLayout is exposed as prefContainer, along with
 * a title TextView. The constructor reads both from a two-slot array, clears the root's tag, marks
 * the binding dirty and requests a rebind. executeBindings only clears the flag.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class PrefDialogLayoutBindingImpl extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout prefContainer;
    public final TextView title;
    private long mDirtyFlags;

    static {
        // Only the title needs an id entry, at slot 1. The container is the root and always sits
        // in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public PrefDialogLayoutBindingImpl(View view) {
        super(0, view, null);
        Object[] os = mapBindings(view, 2, null, sViewsWithIds);
        prefContainer = (LinearLayout) os[0];
        title = (TextView) os[1];
        mDirtyFlags = -1;
        // Clears the tag on the same view that prefContainer holds, because the root and the
        // container are one view.
        prefContainer.setTag(null);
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
