/*
 * Ends the target activity when the dialog is cancelled; target must be an Activity. A plain
 * dismiss() does not call onCancel, so closing the dialog after a load keeps the store open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Kind 2: cancelling the store's first load closes the store, which has nothing to show yet. */
public final class LoadingCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public LoadingCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((Activity) target).finish();
    }
}
