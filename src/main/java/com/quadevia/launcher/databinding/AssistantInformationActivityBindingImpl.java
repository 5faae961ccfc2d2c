/*
 * Binds a view tree rooted at a ConstraintLayout and exposes four of its views as public fields.
 * The constructor fills a slot array from the id table, reads views from it by slot, clears the
 * root's tag and marks the binding dirty before asking for a rebind. executeBindings sets no view
 * properties; it only clears the dirty flag. That flag drives hasPendingBindings.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class AssistantInformationActivityBindingImpl extends DataBindingBase {

    /**
     * Gives each view id a slot in the array that mapBindings fills. Slot 0 is kept for the root,
     * so the six ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View details;
    public final ImageView medelSetting;
    public final ImageView medelStore;
    public final View toolbarDivider;
    /**
     * Any nonzero value means bindings are pending. The constructor leaves it at 2 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details, 1);
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.medel_setting, 4);
        sViewsWithIds.put(R.id.medel_store, 5);
        sViewsWithIds.put(R.id.toolbar_divider, 6);
    }

    public AssistantInformationActivityBindingImpl(View view) {
        super(0, view, null);
        // The size 7 is one more than the highest slot in sViewsWithIds. A smaller size would make
        // the os[6] read throw.
        final Object[] os = mapBindings(view, 7, null, sViewsWithIds);
        details = (View) os[1];
        medelSetting = (ImageView) os[4];
        medelStore = (ImageView) os[5];
        Toolbar toolbar = (Toolbar) os[3];
        FrameLayout toolbarContainer = (FrameLayout) os[2];
        toolbarDivider = (View) os[6];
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
