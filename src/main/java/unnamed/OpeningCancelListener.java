/*
 * Ends the browser activity when the dialog is cancelled. A plain dismiss() does not call
 * onCancel, so closing the dialog once the game opens keeps the game running.
 */
package unnamed;

import android.content.DialogInterface;

import com.quadevia.H5game.H5GameBrowser;

/** Kind 1: cancelling the "Opening game..." dialog leaves the game. */
public class OpeningCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final H5GameBrowser browser;

    public OpeningCancelListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browser.finish();
    }
}
