/*
 * Cancel listener for the preview's download dialog: when the dialog is cancelled, it finishes the
 * Wallpaper3dPreview activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.evmeria.store.Wallpaper3dPreview;

/** Cancelling the preview's download closes the preview; its onDestroy stops the download. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Wallpaper3dPreview preview;

    public CancelListener(Wallpaper3dPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        preview.finish();
    }
}
