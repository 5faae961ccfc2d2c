/*
 * The content view is set in the constructor, so its views can be found right after creation.
 * Being cancellable lets Back cancel the dialog and fire its cancel listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import newer.galaxy.note.launcher.R;

/** A cancellable dialog with a spinner and a title. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.wallpaper3d_loading_dialog);
        setCancelable(true);
    }
}
