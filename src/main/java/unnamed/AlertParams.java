/*
 * Plain holder of the message, cancel flags and listeners that AlertDialogBuilder.create applies;
 * null fields are skipped there.
 */
package unnamed;

import android.content.DialogInterface;

/** What an AlertDialogBuilder applies to its dialog when it creates it. */
public class AlertParams {

    public CharSequence message;
    public boolean cancelable = true;
    /** Another name for cancelable: the dialog is cancelable only when both are true. */
    public boolean mCancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
}
