/*
 * Data-binding base class for a preference sub-category row, whose only view is its title
 * TextView, stored by the constructor.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract  class PrefDialogSubCategoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    public PrefDialogSubCategoryBinding(Object obj, View view, TextView title) {
        super(obj, view, 0);
        this.title = title;
    }
}
