/*
 * Binds a search layout whose root LinearLayout is also exposed, as the field linearlayout, next
 * to the search bar, its background, three icons and the content views. The constructor fills a
 * nine-slot array, assigns each field from its slot, clears the root's tag, marks the binding
 * dirty and requests a rebind. executeBindings only clears the dirty flag, and hasPendingBindings
 * reports whether that has happened.
 */
package com.quadevia.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quadevia.launcher.views.AlphaOptimizedEditText;
import com.quadevia.launcher.views.AlphaOptimizedImageView;
import com.quadevia.launcher.views.WipeRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;

import newer.galaxy.note.launcher.R;

import unnamed.DataBindingBase;

public final class DrawerSearchLayoutBindingImpl extends DataBindingBase {

    /**
     * Maps eight view ids to slots 1 to 8, in layout order from the search bar background to the
     * content layout. The root has no entry because it always occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout contentLayout;
    public final WipeRevealFrameLayout contentScrollviewParent;
    public final LinearLayout linearlayout;
    public final AlphaOptimizedEditText searchbar;
    public final CircularRevealFrameLayout searchbarBackground;
    public final AlphaOptimizedImageView searchbarIcon;
    public final AlphaOptimizedImageView searchbarIconClear;
    public final AlphaOptimizedImageView searchbarIconMarket;
    public final LinearLayout searchbarLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchbar_background, 1);
        sViewsWithIds.put(R.id.searchbar_layout, 2);
        sViewsWithIds.put(R.id.searchbar_icon, 3);
        sViewsWithIds.put(R.id.searchbar, 4);
        sViewsWithIds.put(R.id.searchbar_icon_clear, 5);
        sViewsWithIds.put(R.id.searchbar_icon_market, 6);
        sViewsWithIds.put(R.id.content_scrollview_parent, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
    }

    public DrawerSearchLayoutBindingImpl(View view) {
        super(0, view, null);
        // Nine slots are needed: slot 0 for the root plus the eight ids in sViewsWithIds.
        Object[] os = mapBindings(view, 9, null, sViewsWithIds);
        contentLayout = (LinearLayout) os[8];
        contentScrollviewParent = (WipeRevealFrameLayout) os[7];
        // Slot 0 is the root view passed in. Storing it here lets callers reach the outer
        // LinearLayout without a lookup.
        linearlayout = (LinearLayout) os[0];
        searchbar = (AlphaOptimizedEditText) os[4];
        searchbarBackground = (CircularRevealFrameLayout) os[1];
        searchbarIcon = (AlphaOptimizedImageView) os[3];
        searchbarIconClear = (AlphaOptimizedImageView) os[5];
        searchbarIconMarket = (AlphaOptimizedImageView) os[6];
        searchbarLayout = (LinearLayout) os[2];
        mDirtyFlags = -1;
        // Only the root's tag is cleared. The other views are found through the id table, so their
        // tags are left as they are.
        linearlayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the lock so that hasPendingBindings on another thread sees 2 rather than a
            // partial state. It stays 2 until executeBindings sets 0.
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

    /**
     * Any nonzero flag counts as pending, so 2 gives the same result as 1.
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
