/*
 * Runs one of three jobs picked by mode, with argA, argB and argC read as different types in each.
 * Modes 0 and 1 write each LauncherModel$DrawerCategoryInfo in items through the ContentResolver
 * argA to the table at argB. Each looks up the row by flattened component name, then either
 * updates it or inserts a new row whose _id comes from a provider call on the settings URI. argC
 * gives the Context for user serial numbers. Any other mode copies the list argA into items and
 * refreshes the adapter of the RecyclerView argB.
 */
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

public final class LauncherDbTask implements Runnable {
    /**
     * 0 and 1 write category rows, and every other value, including negatives, takes the
     * list-refresh branch.
     */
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
            case 0:
                ContentResolver contentResolver = (ContentResolver) this.argA;
                Uri uri = (Uri) this.argB;
                Context context = (Context) this.argC;
                for (int i = 0; i < items.size(); i++) {
                    LauncherModel$DrawerCategoryInfo categoryInfo = (LauncherModel$DrawerCategoryInfo) items.get(i);
                    int size = categoryInfo.categoryList.size();
                    ComponentName componentName = categoryInfo.componentName;
                    // An info with no tags deletes its row instead of storing an empty category
                    // string.
                    if (size == 0) {
                        contentResolver.delete(uri, "componentName = ?", new String[]{componentName.flattenToString()});
                    } else {
                        Cursor cursor = contentResolver.query(uri, new String[]{"_id"}, "componentName = ?", new String[]{componentName.flattenToString()}, null);
                        // Stays -1 when the cursor is null or empty; since only ids above 0 count
                        // as found, an id of 0 also leads to an insert.
                        int rowId = -1;
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                rowId = cursor.getInt(0);
                            }
                            cursor.close();
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("category", categoryInfo.tagsToString());
                        // An update here rewrites only the category column; componentName and
                        // profileId are set only when a new row is inserted.
                        if (rowId > 0) {
                            contentResolver.update(uri, contentValues, "_id = ?", new String[]{"" + rowId});
                        } else {
                            contentValues.put("componentName", categoryInfo.componentName.flattenToString());
                            Long profileId = Long.valueOf(com.quadevia.launcher.compat.UserManagerCompat.getInstance(context).getSerialNumberForUser(categoryInfo.user));
                            contentValues.put("profileId", profileId);
                            // The new _id is taken from the "value" key of the returned Bundle; a
                            // null Bundle throws NullPointerException before anything is inserted.
                            Bundle result = contentResolver.call(LauncherSettings$Settings.CONTENT_URI, "generate_new_drawer_cate_id", null, null);
                            contentValues.put("_id", Long.valueOf(result.getLong("value")));
                            contentResolver.insert(uri, contentValues);
                        }
                    }
                }
                break;
            // Unlike mode 0, empty tag lists are still written rather than deleted, and updates
            // rewrite componentName and profileId along with category.
            case 1:
                Context userContext = (Context) this.argC;
                for (int i = 0; i < items.size(); i++) {
                    LauncherModel$DrawerCategoryInfo categoryInfo = (LauncherModel$DrawerCategoryInfo) this.items.get(i);
                    ContentValues contentValues = new ContentValues();
                    ContentResolver resolver = (ContentResolver) this.argA;
                    Uri tableUri = (Uri) this.argB;
                    Cursor cursor = resolver.query(tableUri, new String[]{"_id"}, "componentName = ?", new String[]{categoryInfo.componentName.flattenToString()}, null);
                    int rowId = -1;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            rowId = cursor.getInt(0);
                        }
                        cursor.close();
                    }
                    contentValues.put("category", categoryInfo.tagsToString());
                    contentValues.put("componentName", categoryInfo.componentName.flattenToString());
                    contentValues.put("profileId", Long.valueOf(com.quadevia.launcher.compat.UserManagerCompat.getInstance(userContext).getSerialNumberForUser(categoryInfo.user)));
                    if (rowId > 0) {
                        resolver.update(tableUri, contentValues, "_id = ?", new String[]{"" + rowId});
                    } else {
                        contentValues.put("_id", Long.valueOf(resolver.call(LauncherSettings$Settings.CONTENT_URI, "generate_new_drawer_cate_id", null, null).getLong("value")));
                        resolver.insert(tableUri, contentValues);
                    }
                }
                break;
            default:
                ArrayList newItems = (ArrayList) this.argA;
                RecyclerView recyclerView = (RecyclerView) this.argB;
                View view = (View) this.argC;
                ArrayList currentItems = this.items;
                // items is final, so it is refilled in place; anything holding the same list sees
                // the new contents.
                currentItems.clear();
                currentItems.addAll(newItems);
                // When detached, items is still replaced but nothing is notified; an attached view
                // with a null adapter likewise gets no refresh.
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
