/*
 * Binds a calendar layout with three TextClock views under a ConstraintLayout root, none of them
 * kept as fields. The constructor maps a four-slot array, clears the root's tag, sets the dirty
 * flag to 1 and requests a rebind. executeBindings clears that flag.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import newer.galaxy.note.launcher.R;

public final class LayoutSamsungACalendar2x1ViewBindingImpl extends LayoutSamsungACalendar2x1ViewBinding {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Gives the day, month and week clocks slots 1 to 3. The root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_day, 1);
        sViewsWithIds.put(R.id.text_month, 2);
        sViewsWithIds.put(R.id.text_week, 3);
    }

    public LayoutSamsungACalendar2x1ViewBindingImpl(View view) {
        super(0, view, null);
        mDirtyFlags = -1;
        // The size 4 covers the root plus three ids. The TextClock casts below fail if the layout
        // puts other view types under those ids.
        final Object[] os = mapBindings(view, 4, null, sViewsWithIds);
        TextClock textDay = (TextClock) os[1];
        TextClock textMonth = (TextClock) os[2];
        TextClock textWeek = (TextClock) os[3];
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        // Marks the binding pending so that hasPendingBindings returns true until executeBindings
        // runs.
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
