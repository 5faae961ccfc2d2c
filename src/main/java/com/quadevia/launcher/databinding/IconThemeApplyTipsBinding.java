/*
 * Data-binding base class for an icon-theme tips view: a LinearLayout container and its TextView,
 * both stored as final fields.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract  class IconThemeApplyTipsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout iconThemeApplyTipsLayout;
    @NonNull
    public final TextView iconThemeApplyTipsTv;

    /**
     * The count of 0 means no local fields are observed.
     */
    public IconThemeApplyTipsBinding(Object obj, View view, LinearLayout iconThemeApplyTipsLayout, TextView iconThemeApplyTipsTv) {
        super(obj, view, 0);
        this.iconThemeApplyTipsLayout = iconThemeApplyTipsLayout;
        this.iconThemeApplyTipsTv = iconThemeApplyTipsTv;
    }
}
