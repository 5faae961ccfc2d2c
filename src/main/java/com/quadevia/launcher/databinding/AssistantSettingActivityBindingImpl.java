/*
 * Binds a view tree rooted at a RelativeLayout and keeps the store icon and the toolbar divider as
 * public fields. The constructor reads views from a six-slot array, clears the root's tag, sets
 * the dirty flag to 1 and requests a rebind. The flag stays set until executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class AssistantSettingActivityBindingImpl extends DataBindingBase {

    /**
     * Maps five view ids to slots 1 to 5. Slot 0 of the mapped array holds the root, which is cast
     * to RelativeLayout below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView medelStore;
    public final View toolbarDivider;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.medel_store, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.toolbar_divider, 5);
    }

    public AssistantSettingActivityBindingImpl(View view) {
        super(0, view, null);
        // Six slots cover the root plus the five ids, so os[5] is the last index that is safe to
        // read.
        final Object[] os = mapBindings(view, 6, null, sViewsWithIds);
        FrameLayout fragmentContainer = (FrameLayout) os[4];
        medelStore = (ImageView) os[3];
        Toolbar toolbar = (Toolbar) os[2];
        FrameLayout toolbarContainer = (FrameLayout) os[1];
        toolbarDivider = (View) os[5];
        mDirtyFlags = -1;
        ((RelativeLayout) os[0]).setTag(null);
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
     * Returns true from construction until the next executeBindings, because the constructor sets
     * the flag to 1.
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
