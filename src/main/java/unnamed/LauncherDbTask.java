package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevia.launcher.LauncherModel$DrawerCategoryInfo;
import com.quadevia.launcher.LauncherSettings$Settings;
import com.quadevia.launcher.compat.UserManagerCompat;

import java.util.ArrayList;

/**
 * Runs one of three jobs chosen by mode; argA, argB and argC change meaning per mode, as the casts
 * in each case show.
 */
public final class LauncherDbTask implements Runnable {
    public final int mode;
    public final ArrayList items;
    public final Object argA;
    public final Object argB;
    public final Object argC;

    public LauncherDbTask(int mode, Object argA, Object argB, Object argC, ArrayList items) {
        this.mode = mode;
        this.items = items;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0: argA is the resolver, argB the table uri, argC the context used for user
            // serial numbers.
            case 0:
                ContentResolver contentResolver = (ContentResolver) this.argA;
                Uri uri = (Uri) this.argB;
                Context context = (Context) this.argC;
                for (int i = 0; i < items.size(); i++) {
                    LauncherModel$DrawerCategoryInfo launcherModel$DrawerCategoryInfo = (LauncherModel$DrawerCategoryInfo) items.get(i);
                    int size = launcherModel$DrawerCategoryInfo.categoryList.size();
                    ComponentName componentName = launcherModel$DrawerCategoryInfo.componentName;
                    // An item with no categories loses its row entirely instead of storing an
                    // empty category string.
                    if (size == 0) {
                        contentResolver.delete(uri, "componentName = ?", new String[]{componentName.flattenToString()});
                    } else {
                        Cursor query = contentResolver.query(uri, new String[]{"_id"}, "componentName = ?", new String[]{componentName.flattenToString()}, null);
                        // Stays -1 when the cursor is null or empty; only the first matching row
                        // is used.
                        int rowId = -1;
                        if (query != null) {
                            if (query.moveToFirst()) {
                                rowId = query.getInt(0);
                            }
                            query.close();
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("category", launcherModel$DrawerCategoryInfo.tagsToString());
                        // Only a positive _id counts as an existing row; anything else falls
                        // through to insert.
                        if (rowId > 0) {
                            // Existing rows get only the category column rewritten; componentName
                            // and profileId are kept.
                            contentResolver.update(uri, contentValues, "_id = ?", new String[]{"" + rowId});
                        } else {
                            contentValues.put("componentName", launcherModel$DrawerCategoryInfo.componentName.flattenToString());
                            Long profileId = Long.valueOf(com.quadevia.launcher.compat.UserManagerCompat.getInstance(context).getSerialNumberForUser(launcherModel$DrawerCategoryInfo.user));
                            contentValues.put("profileId", profileId);
                            // The new row's _id comes from this settings provider call, not from
                            // the insert.
                            Bundle result = contentResolver.call(LauncherSettings$Settings.CONTENT_URI, "generate_new_drawer_cate_id", null, null);
                            contentValues.put("_id", Long.valueOf(result.getLong("value")));
                            contentResolver.insert(uri, contentValues);
                        }
                    }
                }
                break;
            // Unlike mode 0, empty category lists are still written, and updates also rewrite
            // componentName and profileId.
            case 1:
                Context context2 = (Context) this.argC;
                for (int i = 0; i < items.size(); i++) {
                    LauncherModel$DrawerCategoryInfo launcherModel$DrawerCategoryInfo2 = (LauncherModel$DrawerCategoryInfo) this.items.get(i);
                    ContentValues contentValues2 = new ContentValues();
                    ContentResolver contentResolver2 = (ContentResolver) this.argA;
                    Uri uri2 = (Uri) this.argB;
                    Cursor query2 = contentResolver2.query(uri2, new String[]{"_id"}, "componentName = ?", new String[]{launcherModel$DrawerCategoryInfo2.componentName.flattenToString()}, null);
                    int rowId2 = -1;
                    if (query2 != null) {
                        if (query2.moveToFirst()) {
                            rowId2 = query2.getInt(0);
                        }
                        query2.close();
                    }
                    contentValues2.put("category", launcherModel$DrawerCategoryInfo2.tagsToString());
                    contentValues2.put("componentName", launcherModel$DrawerCategoryInfo2.componentName.flattenToString());
                    contentValues2.put("profileId", Long.valueOf(com.quadevia.launcher.compat.UserManagerCompat.getInstance(context2).getSerialNumberForUser(launcherModel$DrawerCategoryInfo2.user)));
                    if (rowId2 > 0) {
                        contentResolver2.update(uri2, contentValues2, "_id = ?", new String[]{"" + rowId2});
                    } else {
                        contentValues2.put("_id", Long.valueOf(contentResolver2.call(LauncherSettings$Settings.CONTENT_URI, "generate_new_drawer_cate_id", null, null).getLong("value")));
                        contentResolver2.insert(uri2, contentValues2);
                    }
                }
                break;
            // Any other mode replaces items with the contents of argA, then refreshes argB's
            // adapter.
            default:
                ArrayList arrayList = (ArrayList) this.argA;
                RecyclerView recyclerView = (RecyclerView) this.argB;
                View view = (View) this.argC;
                ArrayList arrayList2 = this.items;
                // The list is replaced even when the view is detached; only the UI refresh is
                // skipped.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                if (recyclerView.isAttachedToWindow()) {
                    // argC is hidden only while the RecyclerView is attached.
                    view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }
}
