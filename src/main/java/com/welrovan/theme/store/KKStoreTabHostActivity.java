/*
 * Static fields shared across the process. initStore sets storePath to a .ThemePlay folder in the
 * app's external files directory, and leaves the previous value when that storage is unavailable.
 */
package com.welrovan.theme.store;

import android.content.Context;

import java.io.File;

/** The theme store's shared state: who it serves (Prime or not), its type and name, and where it keeps its files. */
public class KKStoreTabHostActivity {
    public static boolean primeUser = false;
    public static String storeType = "";
    public static String storeName = "";
    public static String storePath = "";

    public static void initStore(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir != null) storePath = new File(dir, ".ThemePlay").getPath();
    }
}
