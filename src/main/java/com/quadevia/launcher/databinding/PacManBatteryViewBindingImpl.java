/*
 * Binds a battery layout with eight id-mapped views and passes seven of them to the base class
 * constructor. The public constructor maps a nine-slot array and chains to a private one, which
 * unpacks the slots, clears the root's tag, sets the dirty flag to 1 and requests a rebind.
 * executeBindings only clears that flag.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import newer.galaxy.note.launcher.R;

public final class PacManBatteryViewBindingImpl extends PacManBatteryViewBinding {

    /**
     * Maps eight ids to slots 1 to 8. The progress background in slot 1 is the only mapped view
     * not passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battery_progress_bg, 1);
        sViewsWithIds.put(R.id.battery_progress_iv, 2);
        sViewsWithIds.put(R.id.battery_status, 3);
        sViewsWithIds.put(R.id.battery_level_tv, 4);
        sViewsWithIds.put(R.id.pac_man_1, 5);
        sViewsWithIds.put(R.id.pac_man_2, 6);
        sViewsWithIds.put(R.id.pac_man_3, 7);
        sViewsWithIds.put(R.id.pac_man_4, 8);
    }

    public PacManBatteryViewBindingImpl(View view) {
        // Java allows no statements before this(...), so the array is built inside the call's
        // argument list and reaches the private constructor as a parameter.
        this(view, mapBindings(view, 9, null, sViewsWithIds));
    }

    // Views are looked up once and then handed to the base binding.
    private PacManBatteryViewBindingImpl(View view, Object[] os) {
        // Slots are passed in the base constructor's order, not slot order. For example, os[4]
        // (level text) comes first and os[2] (progress image) second.
        super(null, view,
                (TextView) os[4],
                (ImageView) os[2],
                (TextView) os[3],
                (ImageView) os[5],
                (ImageView) os[6],
                (ImageView) os[7],
                (ImageView) os[8]);
        ImageView batteryProgressBg = (ImageView) os[1];
        mDirtyFlags = -1;
        ((View) os[0])
                .setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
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
