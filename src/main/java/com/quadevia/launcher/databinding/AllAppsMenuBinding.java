/*
 * Data-binding base class for the all-apps menu. It holds four LinearLayout rows (background,
 * category, setting, style) and a bindable AllAppsMenu variable that layout expressions can read.
 * A subclass supplies the variable through setAllAppMenu.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quadevia.launcher.allapps.AllAppsMenu;

public abstract class AllAppsMenuBinding extends ViewDataBinding {
    @Bindable
    protected AllAppsMenu mAllAppMenu;

    @NonNull
    public final LinearLayout drawerBackground;

    @NonNull
    public final LinearLayout drawerCategory;

    @NonNull
    public final LinearLayout drawerSetting;

    @NonNull
    public final LinearLayout drawerStyle;
    public AllAppsMenuBinding(Object obj, View view, LinearLayout drawerBackground, LinearLayout drawerCategory, LinearLayout drawerSetting, LinearLayout drawerStyle) {
        super(obj, view, 0);
        this.drawerBackground = drawerBackground;
        this.drawerCategory = drawerCategory;
        this.drawerSetting = drawerSetting;
        this.drawerStyle = drawerStyle;
    }

    /**
     * Accepts null, so the menu variable can be cleared.
     */
    public abstract void setAllAppMenu(@Nullable AllAppsMenu allAppsMenu);
}
