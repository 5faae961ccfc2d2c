package com.quadevia.launcher.setting;

import android.view.View;

/**
 * One listener class for several actions. The id picks the action, and target must match it: a
 * ToolBarActivity for 0 and a category list adapter otherwise, or the cast fails.
 */
final class ToolBarActivity$ClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int id;
    final Object target;

    public ToolBarActivity$ClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((ToolBarActivity) this.target).navigationOnClick();
                return;
            /* Ids 1 and 2 serve DrawerCategorySettingActivity, a screen absent from this tree.
            case 1:
                DrawerCategorySettingActivity.addCategory(((DrawerCategorySettingActivity$CateListAdapter) this.target).activity);
                return;
            // Any id other than 0 and 1 reloads the categories and refreshes the list.
            default:
                DrawerCategorySettingActivity$CateListAdapter adapter = (DrawerCategorySettingActivity$CateListAdapter) this.target;
                DrawerCategorySettingActivity.updateCategories(adapter.activity, false);
                adapter.notifyDataSetChanged();
                return;
            */
        }
    }
}
