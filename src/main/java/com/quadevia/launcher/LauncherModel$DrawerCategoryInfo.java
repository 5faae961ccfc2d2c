/*
 * Parses one app's stored category string into a list, and joins the list back into a string for
 * storage, keyed by component and user.
 */
package com.quadevia.launcher;

import android.content.ComponentName;
import android.os.UserHandle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** The drawer categories one app belongs to. */
public class LauncherModel$DrawerCategoryInfo {
    public final ComponentName componentName;
    public final UserHandle user;
    public final ArrayList<String> categoryList = new ArrayList<>();

    public LauncherModel$DrawerCategoryInfo(ComponentName componentName, UserHandle user, String tags) {
        this.componentName = componentName;
        this.user = user;
        if (!TextUtils.isEmpty(tags)) {
            // Splits on ';', so "Games;Tools" gives two titles. Null or empty tags leave the list
            // empty, and a title that contains ';' comes back as two.
            categoryList.addAll(Arrays.asList(tags.split(";")));
        }
    }

    public String tagsToString() {
        return TextUtils.join(";", categoryList);
    }
}
