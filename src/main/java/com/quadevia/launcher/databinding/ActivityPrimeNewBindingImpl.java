/*
 * Binds the Prime screen's layout: mapBindings finds the root and four views by id and hands them
 * to the parent binding's constructor. The screen has no bound expressions, so the dirty flag only
 * marks that the first bind is pending, and executeBindings just clears it.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import newer.galaxy.note.launcher.R;

/**
 * Binding for the Prime screen, whose ConstraintLayout root is root_view.
 */
public final class ActivityPrimeNewBindingImpl extends ActivityPrimeNewBinding {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers in the array that mapBindings fills. Slot 0 is the root, hence 5
        // slots below.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.buyBt, 2);
        sViewsWithIds.put(R.id.noAdBt, 3);
        sViewsWithIds.put(R.id.watchBt, 4);
    }

    public ActivityPrimeNewBindingImpl(View view) {
        this(view, mapBindings(view, 5, null, sViewsWithIds));
    }

    private ActivityPrimeNewBindingImpl(View view, Object[] os) {
        // Slot order differs from argument order: buyBt is os[2], close is os[1], noAdBt is os[3],
        // the root is os[0], and watchBt is os[4].
        super(null, view, (TextView) os[2], (ImageView) os[1], (Button) os[3], (ConstraintLayout) os[0], (TextView) os[4]);
        mDirtyFlags = -1;
        setRootTag(view);
        synchronized (this) {
            // Nonzero flags mean a bind is due; requestRebind schedules executeBindings.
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
            return mDirtyFlags != 0;
        }
    }
}
