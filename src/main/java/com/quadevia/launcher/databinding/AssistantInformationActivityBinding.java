/*
 * Data-binding base class for the assistant information screen. It holds a details view, two image
 * buttons, a toolbar container and a toolbar divider. The constructor assigns each one to a final
 * field.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantInformationActivityBinding extends ViewDataBinding {
    @NonNull
    public final View details;
    @NonNull
    public final ImageView medelSetting;

    @NonNull
    public final ImageView medelStore;

    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final View toolbarDivider;
    public AssistantInformationActivityBinding(Object obj, View view, View details, ImageView medelSetting, ImageView medelStore, FrameLayout toolbarContainer, View toolbarDivider) {
        super(obj, view, 0);
        this.details = details;
        this.medelSetting = medelSetting;
        this.medelStore = medelStore;
        this.toolbarContainer = toolbarContainer;
        this.toolbarDivider = toolbarDivider;
    }
}
