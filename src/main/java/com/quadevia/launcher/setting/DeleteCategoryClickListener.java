/*
 * Handles taps on a category row's delete control. The tap only builds and shows a Material
 * confirmation dialog on the adapter's activity. The category info reaches a
 * DrawerCategorySettingActivity$DeleteCategoryListener, and so gets deleted, only through the
 * positive button.
 */
package com.quadevia.launcher.setting;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;

import newer.galaxy.note.launcher.R;

import unnamed.ButtonClickListener;

public final class DeleteCategoryClickListener implements View.OnClickListener {
    public final DrawerCategorySettingActivity$CateListAdapter adapter;
    public final DrawerCategorySettingActivity$CateInfo info;

    public DeleteCategoryClickListener(DrawerCategorySettingActivity$CateListAdapter cateListAdapter, DrawerCategorySettingActivity$CateInfo cateInfo) {
        this.adapter = cateListAdapter;
        this.info = cateInfo;
    }

    @Override
    public final void onClick(View v) {
        MaterialAlertDialogBuilder builder;
        DrawerCategorySettingActivity drawerCategorySettingActivity = this.adapter.activity;
        final DrawerCategorySettingActivity$CateInfo cateInfo = this.info;
        // The materialAlertDialogTheme attribute is resolved as a boolean with default true. When
        // it is true, the builder gets theme override 0; otherwise R.style.LibTheme_MD_Dialog is
        // passed explicitly.
        if (MaterialAttributes.resolveBoolean(drawerCategorySettingActivity, R.attr.materialAlertDialogTheme, true)) {
            builder = new MaterialAlertDialogBuilder(drawerCategorySettingActivity, 0);
        } else {
            builder = new MaterialAlertDialogBuilder(drawerCategorySettingActivity, R.style.LibTheme_MD_Dialog);
        }
        builder.setTitle(R.string.delete_category_dialog_title);
        builder.setMessage(R.string.delete_category_dialog_content);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.delete, new DrawerCategorySettingActivity$DeleteCategoryListener(drawerCategorySettingActivity, cateInfo));
        builder.setNegativeButton(R.string.cancel, new ButtonClickListener(2));
        // getBackground can return null, so the corner size from theme_card_round_corner is set
        // only when a background exists. The cast assumes any non-null background is a
        // MaterialShapeDrawable.
        MaterialShapeDrawable cornerDrawable = (MaterialShapeDrawable) builder.getBackground();
        if (cornerDrawable != null) {
            cornerDrawable.setCornerSize(drawerCategorySettingActivity.getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();
    }
}
