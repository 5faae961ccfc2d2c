/*
 * Data-binding base class for the all-apps search container. It holds a divider View, two
 * FrameLayouts, and the AppsSearchContainerLayout itself, each assigned to a final field in the
 * constructor.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quadevia.launcher.allapps.search.AppsSearchContainerLayout;

public abstract class SearchContainerAllAppsBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final AppsSearchContainerLayout searchContainerAllApps;
    @NonNull
    public final FrameLayout searchDivider;

    /**
     * searchContainer and searchDivider are both FrameLayouts, so swapping them in the constructor
     * call compiles.
     */
    public SearchContainerAllAppsBinding(Object obj, View view, View divider, FrameLayout searchContainer, AppsSearchContainerLayout searchContainerAllApps, FrameLayout searchDivider) {
        super(obj, view, 0);
        this.divider = divider;
        this.searchContainer = searchContainer;
        this.searchContainerAllApps = searchContainerAllApps;
        this.searchDivider = searchDivider;
    }
}
