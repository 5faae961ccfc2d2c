/*
 * Binds a layout whose only mapped view is its root TextClock. The root is looked up before the
 * superclass stores it, then its tag is cleared and the binding is marked dirty until
 * executeBindings runs.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.TextClock;

public final class LayoutSamsungAClock2x1ViewBindingImpl extends LayoutSamsungAClock2x1ViewBinding {
    private long mDirtyFlags;

    public LayoutSamsungAClock2x1ViewBindingImpl(View view) {
        // mapBindings runs inside the super call with one slot and no id table, so slot 0 is the
        // root. That root must be a TextClock or the cast throws.
        super(null, view, (TextClock) mapBindings(view, 1, null, null)[0]);
        mDirtyFlags = -1;
        textClock.setTag(null);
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
