/*
 * Forwards the closing of an icon picker dialog back to DrawerCategorySettingActivity. It holds
 * the settings activity, the row's icon view and the category info given at construction, and
 * passes all three to onIconPickerDismissed whenever the dialog is dismissed, whether by a choice
 * or by a cancel.
 */
package com.quadevia.launcher.setting;

import android.content.DialogInterface;
import android.widget.ImageView;

public final class IconPickerDismissListener implements DialogInterface.OnDismissListener {
    public final DrawerCategorySettingActivity activity;
    public final ImageView icon;
    public final DrawerCategorySettingActivity$CateInfo info;

    public IconPickerDismissListener(DrawerCategorySettingActivity drawerCategorySettingActivity, ImageView imageView, DrawerCategorySettingActivity$CateInfo cateInfo) {
        this.activity = drawerCategorySettingActivity;
        this.icon = imageView;
        this.info = cateInfo;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DrawerCategorySettingActivity.onIconPickerDismissed(this.activity, this.icon, this.info);
    }
}
