/*
 * Data-binding base class with no view fields. Unlike its siblings, it passes the caller's local
 * field count to ViewDataBinding unchanged.
 */
package com.quadevia.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PrefDialogBottomLayoutBinding extends ViewDataBinding {
    public PrefDialogBottomLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
