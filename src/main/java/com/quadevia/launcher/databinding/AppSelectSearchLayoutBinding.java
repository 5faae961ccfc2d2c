/*
 * Data-binding base class for the app-selection search screen. It holds the app list, a fast
 * scroller kept as a plain View, OK and cancel text buttons, the layout containers, and a nested
 * SearchContainerAllAppsBinding for the embedded search bar. The constructor stores each one in a
 * final field.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quadevia.launcher.allapps.AllAppsRecyclerView;

public abstract class AppSelectSearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View allAppsFastScroller;
    @NonNull
    public final AllAppsRecyclerView appsListView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView okTv;
    /**
     * A nested binding rather than a view, so its own fields give access to the search container's
     * views.
     */
    @NonNull
    public final SearchContainerAllAppsBinding searchContainerAllApps;
    @NonNull
    public final ConstraintLayout searchLayoutContainer;

    public AppSelectSearchLayoutBinding(Object obj, View view, View allAppsFastScroller, AllAppsRecyclerView appsListView, ConstraintLayout bottomLayout, TextView cancelTv, TextView okTv, SearchContainerAllAppsBinding searchContainerAllApps, ConstraintLayout searchLayoutContainer) {
        // Unlike the other bindings here, this passes 1, so ViewDataBinding tracks one local
        // field.
        super(obj, view, 1);
        this.allAppsFastScroller = allAppsFastScroller;
        this.appsListView = appsListView;
        this.bottomLayout = bottomLayout;
        this.cancelTv = cancelTv;
        this.okTv = okTv;
        this.searchContainerAllApps = searchContainerAllApps;
        this.searchLayoutContainer = searchLayoutContainer;
    }
}
