/*
 * Serves two SQLite tables, the drawer category list and each app's categories, through query,
 * insert, update and delete, each of which checks the uri's table with table(). DatabaseHelper
 * creates both tables on first open. call() hands out new ids from an in-memory counter, which it
 * seeds once from the per-app table's largest _id.
 */
package com.quadevia.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

/** The launcher's database: the drawer categories and each app's categories. */
public class LauncherProvider extends ContentProvider {
    private DatabaseHelper mOpenHelper;
    /**
     * -1 means the counter has not yet been read from the database; call() loads it on first use.
     */
    private long mMaxDrawerCateId = -1;

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Version 1 with an empty onUpgrade: both tables come only from onCreate, when the
            // database file is first made.
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + LauncherSettings$DrawerCategories.TABLE_NAME
                    + " (_id INTEGER PRIMARY KEY, componentName TEXT, profileId INTEGER, category TEXT)");
            db.execSQL("CREATE TABLE " + LauncherSettings$DrawerCategories.CATES_TABLE_NAME
                    + " (_id INTEGER PRIMARY KEY, title TEXT, icon INTEGER, action INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    /** The table named by the uri's first path segment; only the launcher's own tables. */
    private static String table(Uri uri) {
        // A uri with no path segment fails here with IndexOutOfBoundsException, because get(0) has
        // nothing to read.
        String table = uri.getPathSegments().get(0);
        if (!LauncherSettings$DrawerCategories.TABLE_NAME.equals(table)
                && !LauncherSettings$DrawerCategories.CATES_TABLE_NAME.equals(table)) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mOpenHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mOpenHelper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, which is reported as null. Otherwise the
        // result is the new row's uri, such as .../drawerCate/5.
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        // Any other method name gets null, so callers must check for it.
        if (!LauncherSettings$Settings.METHOD_NEW_DRAWER_CATE_ID.equals(method)) {
            return null;
        }
        if (mMaxDrawerCateId < 0) {
            // IFNULL makes an empty table give 0, so the first id handed out is 1. With rows up to
            // _id 7, it is 8.
            mMaxDrawerCateId = DatabaseUtils.longForQuery(mOpenHelper.getReadableDatabase(),
                    "SELECT IFNULL(MAX(_id), 0) FROM " + LauncherSettings$DrawerCategories.TABLE_NAME, null);
        }
        Bundle result = new Bundle();
        // Increments before storing, inside the synchronized method, so two callers never get the
        // same id. Later ids (9, 10…) come from memory without re-reading the table.
        result.putLong("value", ++mMaxDrawerCateId);
        return result;
    }
}
