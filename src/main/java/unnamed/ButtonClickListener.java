/*
 * Dialog button listener whose action depends on kind; any kind other than 2 ignores the click.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog button's action, picked by kind: 2 closes the dialog. */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            dialog.dismiss();
        }
    }
}
