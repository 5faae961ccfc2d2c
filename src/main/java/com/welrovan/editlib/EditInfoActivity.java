/*
 * Holds one static path for the editor; initRooPath sets it to name inside dir, so dir /x with
 * name work gives /x/work.
 */
package com.welrovan.editlib;

import android.content.Context;

import java.io.File;

/** The editor's shared state: the folder it keeps its work in. */
public class EditInfoActivity {
    public static String rootPath = "";

    public static void initRooPath(Context context, File dir, String name) {
        rootPath = new File(dir, name).getPath();
    }
}
