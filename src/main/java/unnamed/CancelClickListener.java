/*
 * Dialog button listener that closes the dialog and resumes the game browser's WebView, undoing
 * the pause made when Back opened the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.quadevia.H5game.H5GameBrowser;

/** Kind 1: "cancel" on a game's exit dialog goes back to the game, which Back paused. */
public class CancelClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final H5GameBrowser browser;

    public CancelClickListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        browser.webView.onResume();
    }
}
