/*
 * Binds a dialog button bar rooted at a ButtonBarLayout, holding a spacer and cancel and ok
 * buttons. It keeps none of them as fields, so the binding only clears the root's tag, marks
 * itself dirty and requests a rebind. executeBindings resets the flag.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.appcompat.widget.ButtonBarLayout;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class PrefDialogBottomLayoutBindingImpl extends DataBindingBase {

    /**
     * Maps spacer, cancel and ok to slots 1, 2 and 3, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }

    public PrefDialogBottomLayoutBindingImpl(View view) {
        super(0, view, null);
        // The size 4 covers the root plus three ids. Each cast below needs the matching view type
        // in the layout.
        Object[] os = mapBindings(view, 4, null, sViewsWithIds);
        Button cancelButton = (Button) os[2];
        Button okButton = (Button) os[3];
        Space spacer = (Space) os[1];
        mDirtyFlags = -1;
        ((ButtonBarLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Leaves one pending binding flagged until executeBindings clears it.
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
