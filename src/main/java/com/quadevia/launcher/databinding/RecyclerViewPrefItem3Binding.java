/*
 * Data-binding base class for a preference list item with an icon, an AppCompat radio button and a
 * title. The constructor stores each one in a final field.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewPrefItem3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * An AppCompatRadioButton with no group in this binding, so nothing here keeps one item
     * checked at a time.
     */
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final TextView title;

    public RecyclerViewPrefItem3Binding(Object obj, View view, ImageView icon, AppCompatRadioButton radioButton, TextView title) {
        super(obj, view, 0);
        this.icon = icon;
        this.radioButton = radioButton;
        this.title = title;
    }
}
