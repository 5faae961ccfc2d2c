/*
 * A mutable row for one drawer category. id -1 marks one not yet inserted, and icon and action are
 * indexes into the activity's icon and action drawable arrays, changed in place by the pickers.
 */
package com.quadevia.launcher.setting;

/** A drawer category: its row id, title, and the picked icon and action (indexes into their lists). */
public final class DrawerCategorySettingActivity$CateInfo {
    public long id;
    public String title;
    public int icon;
    public int action;

    public DrawerCategorySettingActivity$CateInfo(long id, String title, int icon, int action) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.action = action;
    }
}
