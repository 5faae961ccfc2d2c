/*
 * Process-wide mutable paths shared by the DIY screens. Each starts empty and holds whatever
 * start-up assigns, so readers must run after that assignment. Every field is public and static,
 * so a write from any screen is seen by all the others.
 */
package unnamed;

/** Folders of the DIY wallpaper and sticker editor, under the external files dir (set at start-up). */
public final class DiyPaths {
    public static String diyRootPath = "";
    public static String diyWallpaperCfgPath = "";
    public static String stickerCfgPath = "";
    public static String dynamicPicPath = "";
    public static String diyJsonPath = "";
    public static String diyOriginalPath = "";
    public static String diyWallpaperPath = "";
    public static String diyWallpaperStaticPath = "";
    public static String liveStickerZipPath = "";
    public static String liveStickerUnzipPath = "";
    public static String diyCropPath = "";
    public static String diyStickerPath = "";
}
