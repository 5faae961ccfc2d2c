/*
 * Manages the drawer categories stored at CATES_URI and the per-app category lists at CONTENT_URI.
 * Every query and write runs on the single-thread sWorker, one job at a time in submission order.
 * Because of that, the reload that saveCategory and deleteCategory queue right after their write
 * always reads the updated data. Results reach the views through a LauncherDbTask posted to the
 * main looper. The edit dialog works on a copy of a CateInfo, and the icon and action pickers
 * change that copy in place.
 */
package com.quadevia.launcher.setting;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevia.launcher.LauncherModel$DrawerCategoryInfo;
import com.quadevia.launcher.LauncherSettings$DrawerCategories;
import com.quadevia.launcher.compat.UserManagerCompat;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import newer.galaxy.note.launcher.R;

import unnamed.CategoryItem;
import unnamed.LauncherDbTask;

/**
 * The app drawer's categories: list, add, edit (title, icon, action) and delete them. Apps keep
 * their categories by title, so a rename or delete rewrites the apps that have it.
 */
public class DrawerCategorySettingActivity extends ToolBarActivity {
    /** The drawer's built-in category, which is not one of these rows. */
    public static int defaultCategoryId = -1;
    /** Database work runs here, in order. */
    public static final ExecutorService sWorker = Executors.newSingleThreadExecutor();

    /**
     * A picked item's index is used to read drawables, so each labels array must have no more
     * entries than its drawables array: 4 for icons, 2 for actions.
     */
    public CategoryItem icons;
    public CategoryItem actions;
    private RecyclerView recyclerView;
    private View loadingView;
    private DrawerCategorySettingActivity$CateListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_category_setting);
        icons = new CategoryItem(getResources().getTextArray(R.array.drawer_cate_icon_names), new int[]{
                R.drawable.drawer_cate_icon_0, R.drawable.drawer_cate_icon_1,
                R.drawable.drawer_cate_icon_2, R.drawable.drawer_cate_icon_3});
        actions = new CategoryItem(getResources().getTextArray(R.array.drawer_cate_action_names), new int[]{
                R.drawable.drawer_cate_action_0, R.drawable.drawer_cate_action_1});
        recyclerView = findViewById(R.id.cate_list);
        loadingView = findViewById(R.id.cate_loading);
        adapter = new DrawerCategorySettingActivity$CateListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.cate_add).setOnClickListener(new ToolBarActivity$ClickListener(1, adapter));
        // The first load shows the loading view. Reloads after a save or delete keep the list
        // visible.
        updateCategories(this, true);
    }

    public static void addCategory(DrawerCategorySettingActivity activity) {
        // A null info makes the dialog add a new category.
        activity.showEditDialog(null);
    }

    /** Reloads the categories off the main thread, then shows them. */
    public static void updateCategories(DrawerCategorySettingActivity activity, boolean showLoading) {
        if (showLoading) {
            activity.loadingView.setVisibility(View.VISIBLE);
        }
        // The resolver is taken on the calling thread and captured for the worker job.
        ContentResolver resolver = activity.getContentResolver();
        sWorker.execute(() -> {
            ArrayList<DrawerCategorySettingActivity$CateInfo> list = new ArrayList<>();
            // Rows come back ordered by _id. Column indexes 0–3 follow the projection order.
            Cursor c = resolver.query(LauncherSettings$DrawerCategories.CATES_URI,
                    new String[]{"_id", "title", "icon", "action"}, null, null, "_id");
            // A null cursor leaves the list empty, but the empty list is still posted.
            if (c != null) {
                while (c.moveToNext()) {
                    list.add(new DrawerCategorySettingActivity$CateInfo(c.getLong(0), c.getString(1), c.getInt(2), c.getInt(3)));
                }
                c.close();
            }
            // Views may only be touched on the main thread, so the list, both views and the
            // adapter's items go to a LauncherDbTask posted to the main looper.
            new Handler(Looper.getMainLooper()).post(
                    new LauncherDbTask(2, list, activity.recyclerView, activity.loadingView, activity.adapter.items));
        });
    }

    /** Adds a category when info is null, else edits a copy of it that is saved on OK. */
    public void showEditDialog(DrawerCategorySettingActivity$CateInfo info) {
        // Editing a copy means that cancelling, or picking and then cancelling, leaves the
        // original row unchanged. A new category starts with id -1, an empty title and index 0 for
        // both icon and action.
        DrawerCategorySettingActivity$CateInfo edit = info == null
                ? new DrawerCategorySettingActivity$CateInfo(-1, "", 0, 0)
                : new DrawerCategorySettingActivity$CateInfo(info.id, info.title, info.icon, info.action);
        View view = getLayoutInflater().inflate(R.layout.drawer_category_edit, null);
        EditText title = view.findViewById(R.id.cate_title);
        ImageView icon = view.findViewById(R.id.cate_icon);
        ImageView action = view.findViewById(R.id.cate_action);
        title.setText(edit.title);
        icon.setImageResource(icons.drawables[edit.icon]);
        action.setImageResource(actions.drawables[edit.action]);
        icon.setOnClickListener(new PickIconClickListener(this, icons, edit, icon));
        action.setOnClickListener(new PickActionClickListener(this, actions, edit, action));
        new AlertDialog.Builder(this)
                .setTitle(info == null ? R.string.drawer_cate_add : R.string.drawer_cate_edit)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The title is trimmed, and a blank one saves nothing. The dialog still
                    // closes.
                    edit.title = title.getText().toString().trim();
                    if (!TextUtils.isEmpty(edit.title)) {
                        // Passing the old title lets saveCategory tell an insert from an update
                        // and find the apps to rename.
                        saveCategory(info == null ? null : info.title, edit);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void pickIcon(DrawerCategorySettingActivity activity, CategoryItem item, DrawerCategorySettingActivity$CateInfo info, ImageView icon) {
        // AlertDialog closes after an item is picked, so the dismiss listener runs both after a
        // pick and after a cancel.
        new AlertDialog.Builder(activity)
                .setItems(item.labels, (dialog, which) -> info.icon = which)
                .setOnDismissListener(new IconPickerDismissListener(activity, icon, info))
                .show();
    }

    public static void pickAction(DrawerCategorySettingActivity activity, CategoryItem item, DrawerCategorySettingActivity$CateInfo info, ImageView icon) {
        new AlertDialog.Builder(activity)
                .setItems(item.labels, (dialog, which) -> info.action = which)
                .setOnDismissListener(new ActionPickerDismissListener(activity, icon, info))
                .show();
    }

    public static void onIconPickerDismissed(DrawerCategorySettingActivity activity, ImageView icon, DrawerCategorySettingActivity$CateInfo info) {
        // The image is drawn from the current index, so after a cancel it shows the icon that was
        // there before.
        icon.setImageResource(activity.icons.drawables[info.icon]);
    }

    public static void onActionPickerDismissed(DrawerCategorySettingActivity activity, ImageView icon, DrawerCategorySettingActivity$CateInfo info) {
        // The image is drawn from the current index, as with the icon picker.
        icon.setImageResource(activity.actions.drawables[info.action]);
    }

    /** Inserts a new category (oldTitle null) or updates one; a new title follows to its apps. */
    private void saveCategory(String oldTitle, DrawerCategorySettingActivity$CateInfo info) {
        Context context = getApplicationContext();
        ContentResolver resolver = getContentResolver();
        sWorker.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("title", info.title);
            values.put("icon", info.icon);
            values.put("action", info.action);
            if (oldTitle == null) {
                resolver.insert(LauncherSettings$DrawerCategories.CATES_URI, values);
            } else {
                // The update matches the row by id, so the title may change.
                resolver.update(LauncherSettings$DrawerCategories.CATES_URI, values, "_id = ?", new String[]{"" + info.id});
                // Apps store category titles as strings, so a rename must rewrite every app that
                // holds the old title.
                if (!oldTitle.equals(info.title)) {
                    ArrayList<LauncherModel$DrawerCategoryInfo> apps = loadAppsWithCategory(context, oldTitle);
                    for (LauncherModel$DrawerCategoryInfo app : apps) {
                        // indexOf is never -1 here because loadAppsWithCategory returns only apps
                        // whose list contains oldTitle. Only the first match is replaced, at the
                        // same position.
                        app.categoryList.set(app.categoryList.indexOf(oldTitle), info.title);
                    }
                    // run() is called directly on the worker, so the app rows are written before
                    // the queued reload runs.
                    new LauncherDbTask(1, resolver, LauncherSettings$DrawerCategories.CONTENT_URI, context, apps).run();
                }
            }
        });
        // This is called at once on the main thread. The reload is queued behind the save job, so
        // it reads the saved state.
        updateCategories(this, false);
    }

    /** Deletes the category and takes it off its apps; apps left with none lose their row. */
    public void deleteCategory(DrawerCategorySettingActivity$CateInfo info) {
        Context context = getApplicationContext();
        ContentResolver resolver = getContentResolver();
        sWorker.execute(() -> {
            // The row is deleted by id, but apps are matched by title. Every app holding that
            // title loses it.
            resolver.delete(LauncherSettings$DrawerCategories.CATES_URI, "_id = ?", new String[]{"" + info.id});
            ArrayList<LauncherModel$DrawerCategoryInfo> apps = loadAppsWithCategory(context, info.title);
            for (LauncherModel$DrawerCategoryInfo app : apps) {
                // remove(Object) takes out only the first occurrence of the title.
                app.categoryList.remove(info.title);
            }
            // This runs on the worker before the reload that deleteCategory queues next.
            new LauncherDbTask(0, resolver, LauncherSettings$DrawerCategories.CONTENT_URI, context, apps).run();
        });
        // The reload is queued after the delete job, so it never sees the removed row.
        updateCategories(this, false);
    }

    /**
     * Reads every app row at CONTENT_URI and keeps those whose category list has an exact match
     * for title. This is called only from jobs running on sWorker.
     */
    private static ArrayList<LauncherModel$DrawerCategoryInfo> loadAppsWithCategory(Context context, String title) {
        ArrayList<LauncherModel$DrawerCategoryInfo> apps = new ArrayList<>();
        Cursor c = context.getContentResolver().query(LauncherSettings$DrawerCategories.CONTENT_URI,
                new String[]{"componentName", "profileId", "category"}, null, null, null);
        if (c != null) {
            UserManagerCompat users = UserManagerCompat.getInstance(context);
            while (c.moveToNext()) {
                // unflattenFromString gives null for a malformed string. Such a row is built but
                // then skipped by the cn check below.
                ComponentName cn = ComponentName.unflattenFromString(c.getString(0));
                LauncherModel$DrawerCategoryInfo app = new LauncherModel$DrawerCategoryInfo(
                        cn, users.getUserForSerialNumber(c.getLong(1)), c.getString(2));
                if (cn != null && app.categoryList.contains(title)) {
                    apps.add(app);
                }
            }
            c.close();
        }
        return apps;
    }
}
