/*
 * Plain Serializable data with public fields, so the whole object, lists included, can be put into
 * an Intent extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One 3D wallpaper of the store's config; the preview screen gets it as the "WallpaperBean" extra. */
public class WallpaperBean implements Serializable {
    public int id;
    public String name;
    public boolean isPrime;
    /**
     * tabs is final, so it is filled in place rather than replaced.
     */
    public final ArrayList tabs = new ArrayList();
    /** The wallpaper's archive of layer images. */
    public String url;
    public String previewUrl;
    /** Bundled wallpapers (id 1001): their layer images and preview drawable. */
    public ArrayList imageUrls = new ArrayList();
    public String drawableName;
}
