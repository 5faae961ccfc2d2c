/*
 * Starts picking an icon for one category entry. It captures the activity, the CategoryItem, the
 * category info and the ImageView at construction, then passes them to
 * DrawerCategorySettingActivity.pickIcon on a tap. The constructor takes info before the image
 * view, which is not the order the fields are declared in.
 */
package com.quadevia.launcher.setting;

import android.view.View;
import android.widget.ImageView;

import unnamed.CategoryItem;

public final class PickIconClickListener implements View.OnClickListener {
    public final DrawerCategorySettingActivity activity;
    public final CategoryItem item;
    public final ImageView icon;
    public final DrawerCategorySettingActivity$CateInfo info;

    public PickIconClickListener(DrawerCategorySettingActivity drawerCategorySettingActivity, CategoryItem categoryItem, DrawerCategorySettingActivity$CateInfo cateInfo, ImageView imageView) {
        this.activity = drawerCategorySettingActivity;
        this.item = categoryItem;
        this.info = cateInfo;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View v) {
        DrawerCategorySettingActivity.pickIcon(this.activity, this.item, this.info, this.icon);
    }
}
