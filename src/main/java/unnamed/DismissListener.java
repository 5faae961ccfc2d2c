/*
 * A cancel listener that resumes the browser's WebView; it fires on a cancel, not on a plain
 * dismiss().
 */
package unnamed;

import android.content.DialogInterface;

import com.quadevia.H5game.H5GameBrowser;

/** Kind 0: a cancelled exit dialog goes back to the game, which Back paused. */
public class DismissListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final H5GameBrowser browser;

    public DismissListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // browser.webView must already exist when the dialog is cancelled.
        browser.webView.onResume();
    }
}
