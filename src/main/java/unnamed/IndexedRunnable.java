/*
 * Filters candidate paths into the shared items list, then closes the dialog on the UI thread.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.io.File;
import java.util.ArrayList;

/** Kind 3: collects the saved picture copies that still exist, then closes the loading dialog. */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final PictureEffectSettingActivity activity;
    private final String[] paths;
    private final AlertDialog dialog;
    private final ArrayList items;

    public IndexedRunnable(int kind, PictureEffectSettingActivity activity, String[] paths, AlertDialog dialog, ArrayList items) {
        this.kind = kind;
        this.activity = activity;
        this.paths = paths;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public void run() {
        if (paths != null) {
            for (String path : paths) {
                // Missing files are skipped, and items grows in the order of paths. A null paths
                // array adds nothing, but the dialog still closes.
                if (new File(path).exists()) {
                    items.add(path);
                }
            }
        }
        // runOnUiThread runs the action at once on the UI thread and posts it otherwise. run can
        // therefore be called from a worker thread, while the dialog is still touched only on the
        // UI thread.
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
