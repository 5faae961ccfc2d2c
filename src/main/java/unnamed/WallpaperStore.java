/*
 * Picks its behaviour from kind, not from the message. For kind 5, any message closes the store's
 * loading dialog, calls loadConfig while the list is null or empty, and clears every pending post.
 * Otherwise, what 1 copies the finished download into the preview and schedules a TaskRunner2 half
 * a second later. Any other what shows the network failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.File;

/**
 * The main-thread handler of the 3D wallpaper screens; kind 5 serves the store, kind 2 the preview.
 * A message with what 1 reports a finished load or download (obj: the DownloadTask for kind 2).
 */
public final class WallpaperStore extends Handler {
    public final Object owner;
    public final int kind;

    public WallpaperStore(Object owner, int kind) {
        // Bound to the main looper whichever thread builds it, so handleMessage may touch views.
        super(Looper.getMainLooper());
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 5) {
            wallpaper3dStoreMain store = (wallpaper3dStoreMain) owner;
            wallpaper3dStoreMain.dismissLoading(store);
            if (store.wallpapers == null || store.wallpapers.isEmpty()) {
                store.loadConfig();
            }
            // The config arrived: the pending timeout must not report a failure, and the reload
            // that loadConfig posts is not needed.
            removeCallbacksAndMessages(null);
            return;
        }
        Wallpaper3dPreview preview = (Wallpaper3dPreview) owner;
        if (msg.what != 1) {
            WidgetGroup.makeText(preview, newer.galaxy.note.launcher.R.string.network_fail, Toast.LENGTH_LONG).show();
            return;
        }
        DownloadTask task = (DownloadTask) msg.obj;
        preview.wallpaperFile = new File(task.savePath);
        preview.wallpaperList.clear();
        preview.wallpaperList.addAll(task.items);
        // The layer paths saved under "picPreURL" are what the store test reads back after a
        // preview download.
        AppUtils.saveList(preview.wallpaperList, preview.prefs, "picPreURL");
        preview.glView.setVisibility(View.VISIBLE);
        postDelayed(new TaskRunner2(17, this), 500L);
    }
}
