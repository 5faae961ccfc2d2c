/*
 * Runs off the main thread. It finds the store activity, fetches the config body and rewrites it
 * as compact JSON, then stores it in saveFile and the store's cache. Back on the main thread it
 * sends what 1 to the listener, or else to the handler. The store comes from activityRef when that
 * is set, otherwise from the listener's owner. An exception or a cancel yields false, and false
 * sends nothing.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.evmeria.store.wallpaper3dStoreMain;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import newer.galaxy.note.launcher.R;

/**
 * Fetches the store's config from the URL setting "wallpaper_3d_config_url" (default: the string
 * wallpaper3d_config_url, this machine), keeps it as the store's cache file (and in saveFile when
 * set) and tells the store's handler. A failed fetch tells nobody: the store's timeout reports it.
 */
public final class WallpaperLoadTask extends AsyncTask<Void, Void, Boolean> {
    /** Flags of Uri.encode for the config's URLs: none beyond its allowed characters. */
    public static int encodeFlags;
    public Handler handler;
    public WallpaperStore listener;
    /**
     * A WeakReference lets the activity be collected during the fetch; get() then yields null and
     * the task ends with false.
     */
    public WeakReference activityRef;
    public File saveFile;

    /**
     * A set activityRef wins even after it has been cleared: its null result is returned without
     * falling back to the listener.
     */
    private wallpaper3dStoreMain store() {
        if (activityRef != null) {
            return (wallpaper3dStoreMain) activityRef.get();
        }
        return listener != null ? (wallpaper3dStoreMain) listener.owner : null;
    }

    public static String configUrl(Context context) {
        // The preference overrides the resource default only when the key exists; the store test
        // points it at a local server.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("wallpaper_3d_config_url", context.getString(R.string.wallpaper3d_config_url));
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        wallpaper3dStoreMain store = store();
        if (store == null) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(configUrl(store)).openConnection();
            // Ten seconds each for connecting and for reading, so a server that never answers ends
            // the fetch with an exception.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(DownloadTask.readAll(in), "UTF-8");
            } finally {
                // Runs even when reading throws, so the connection is released on every path.
                connection.disconnect();
            }
            // One line of JSON: the store reads only the cache file's first line.
            String json = new JSONObject(body).toString();
            // Written before the cache, so a failure here skips the cache write as well.
            if (saveFile != null) {
                try (Writer writer = new FileWriter(saveFile)) {
                    writer.write(json);
                }
            }
            wallpaper3dStoreMain.writeConfigFile(store, json);
            // A cancelled task keeps the files it wrote but reports false.
            return !isCancelled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) {
            Handler target = listener != null ? listener : handler;
            if (target != null) {
                target.sendEmptyMessage(1);
            }
        }
    }
}
