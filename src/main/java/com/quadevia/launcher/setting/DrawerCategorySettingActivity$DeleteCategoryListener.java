/*
 * A dialog button listener bound to one category. Any button it is set on deletes that category
 * through the activity; which button was pressed is not checked.
 */
package com.quadevia.launcher.setting;

import android.content.DialogInterface;

/** The delete confirmation's positive button: deletes the category it was built for. */
final class DrawerCategorySettingActivity$DeleteCategoryListener implements DialogInterface.OnClickListener {
    final DrawerCategorySettingActivity activity;
    final DrawerCategorySettingActivity$CateInfo info;

    DrawerCategorySettingActivity$DeleteCategoryListener(DrawerCategorySettingActivity activity, DrawerCategorySettingActivity$CateInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCategory(info);
    }
}
