package unnamed;

/** Names shared by the 3D wallpaper store's downloads. */
public final class Constants {
    /** The file a download is written to, under the app's external files dir. */
    public static final String FILE_NAME = "wallpaper_3d_download";
}
