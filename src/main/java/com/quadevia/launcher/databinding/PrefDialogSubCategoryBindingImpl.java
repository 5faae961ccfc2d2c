/*
 * Binds a layout that is a single TextView, exposed as title. The root's tag is cleared and the
 * binding stays dirty until executeBindings.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import unnamed.DataBindingBase;

public final class PrefDialogSubCategoryBindingImpl extends DataBindingBase {
    public final TextView title;
    private long mDirtyFlags;

    public PrefDialogSubCategoryBindingImpl(View view) {
        super(0, view, null);
        mDirtyFlags = -1;
        // A one-slot array with no id table holds only the root, so the layout's root must be a
        // TextView or the cast throws.
        TextView textview = (TextView) mapBindings(view, 1, null, null)[0];
        title = textview;
        textview.setTag(null);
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
