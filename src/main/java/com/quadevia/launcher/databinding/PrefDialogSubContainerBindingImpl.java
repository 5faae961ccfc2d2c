/*
 * Binds a layout that is a single RecyclerView and exposes it as recyclerView. The binding clears
 * its tag, marks itself dirty and requests a rebind; executeBindings only clears the flag.
 */
package com.quadevia.launcher.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DataBindingBase;

public final class PrefDialogSubContainerBindingImpl extends DataBindingBase {

    public final RecyclerView recyclerView;
    private long mDirtyFlags;

    public PrefDialogSubContainerBindingImpl(View view) {
        super(0, view, null);
        mDirtyFlags = -1;
        // The array has one slot and no id table, so slot 0 is the root. A root that is not a
        // RecyclerView makes this cast throw.
        RecyclerView recyclerview = (RecyclerView) mapBindings(view, 1, null, null)[0];
        recyclerView = recyclerview;
        recyclerview.setTag(null);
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
