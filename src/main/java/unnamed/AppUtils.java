/*
 * Stores string lists in shared preferences as JSON array text and reads them back into a caller's
 * list. saveList commits synchronously. loadList clears the list first, so after a parse failure
 * the list is empty or partly filled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** Keeps the 3D wallpaper's layer lists ("picURL" set, "picPreURL" previewed) in preferences. */
public final class AppUtils {
    public static void saveList(ArrayList list, SharedPreferences prefs, String key) {
        // commit writes before returning, so a loadList right afterwards sees the new list.
        prefs.edit().putString(key, new JSONArray(list).toString()).commit();
    }

    /** Replaces the list's content with the stored one; nothing stored leaves it empty. */
    public static void loadList(ArrayList list, SharedPreferences prefs, String key) {
        list.clear();
        try {
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Entries added before the bad element stay in the list.
            e.printStackTrace();
        }
    }

    /** The single image of a wallpaper becomes the stored list. */
    public static void applyWallpaper(String url, SharedPreferences prefs, String key) {
        // The list holds just the one url, so any earlier layers under this key are replaced.
        ArrayList list = new ArrayList();
        list.add(url);
        saveList(list, prefs, key);
    }

    /** Drops the previewed layers, so the preview shows none. */
    public static void clearAll(Context context) {
        // Only picPreURL is removed; the picURL list that is set is kept.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("picPreURL").commit();
    }
}
