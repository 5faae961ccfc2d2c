/*
 * Handles taps on a category row's edit control. It forwards the row's category info to
 * showEditDialog on the activity reached through the adapter, and holds no state beyond the two
 * references given at construction.
 */
package com.quadevia.launcher.setting;

import android.view.View;

public final class EditCategoryClickListener implements View.OnClickListener {
    public final DrawerCategorySettingActivity$CateListAdapter adapter;
    public final DrawerCategorySettingActivity$CateInfo info;

    public EditCategoryClickListener(DrawerCategorySettingActivity$CateListAdapter cateListAdapter, DrawerCategorySettingActivity$CateInfo cateInfo) {
        this.adapter = cateListAdapter;
        this.info = cateInfo;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.showEditDialog(this.info);
    }
}
