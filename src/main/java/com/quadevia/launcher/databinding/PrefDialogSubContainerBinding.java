/*
 * Data-binding base class for a preference sub-container whose only view is a RecyclerView,
 * assigned once in the constructor.
 */
package com.quadevia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PrefDialogSubContainerBinding extends ViewDataBinding {

    /**
     * A RecyclerView, so the container's rows come from whatever adapter it is given.
     */
    @NonNull
    public final RecyclerView recyclerView;
    public PrefDialogSubContainerBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
