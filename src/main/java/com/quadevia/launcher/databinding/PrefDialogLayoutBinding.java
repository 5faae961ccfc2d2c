/*
 * Data-binding base class for a preference dialog: a LinearLayout that holds the preference rows
 * and a title TextView.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrefDialogLayoutBinding extends ViewDataBinding {

    /**
     * The container that holds the dialog's preference rows.
     */
    @NonNull
    public final LinearLayout prefContainer;

    @NonNull
    public final TextView title;

    public PrefDialogLayoutBinding(Object obj, View view, LinearLayout prefContainer, TextView title) {
        super(obj, view, 0);
        this.prefContainer = prefContainer;
        this.title = title;
    }
}
