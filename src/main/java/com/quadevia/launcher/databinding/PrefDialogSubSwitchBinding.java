/*
 * Data-binding base class for a preference switch row: a com.material.widget Switch and a title
 * TextView, both stored as final fields.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.material.widget.Switch;

public abstract class PrefDialogSubSwitchBinding extends ViewDataBinding {

    /**
     * The com.material.widget Switch, not android.widget.Switch.
     */
    @NonNull
    public final Switch checkbox;

    @NonNull
    public final TextView title;
    public PrefDialogSubSwitchBinding(Object obj, View view, Switch checkbox, TextView title) {
        super(obj, view, 0);
        this.checkbox = checkbox;
        this.title = title;
    }
}
