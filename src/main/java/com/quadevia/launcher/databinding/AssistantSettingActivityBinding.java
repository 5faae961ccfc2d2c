/*
 * Data-binding base class for the assistant settings screen. It holds the fragment host
 * FrameLayout, a store image, and the toolbar container and divider. The constructor stores each
 * one in a final field.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantSettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView medelStore;

    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final View toolbarDivider;
    public AssistantSettingActivityBinding(Object obj, View view, FrameLayout fragmentContainer, ImageView medelStore, FrameLayout toolbarContainer, View toolbarDivider) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainer;
        this.medelStore = medelStore;
        this.toolbarContainer = toolbarContainer;
        this.toolbarDivider = toolbarDivider;
    }
}
