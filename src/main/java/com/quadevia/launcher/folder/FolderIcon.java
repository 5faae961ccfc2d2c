/*
 * A package-visible static flag that starts true; initStatic only ever sets it and never clears
 * it.
 */
package com.quadevia.launcher.folder;

/** Folder icons' shared preview state; initStatic marks it to be measured again on next use. */
public class FolderIcon {
    static boolean sStaticValuesDirty = true;

    public static void initStatic() {
        sStaticValuesDirty = true;
    }
}
