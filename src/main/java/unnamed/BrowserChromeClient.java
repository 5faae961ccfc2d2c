/*
 * Watches page load progress and dismisses the game browser's loading dialog at 100 percent.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

/** A game page's chrome client: the opening dialog closes when the page has loaded. */
public class BrowserChromeClient extends WebChromeClient {

    public final H5GameBrowser browser;

    public BrowserChromeClient(H5GameBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The null and isShowing checks let repeated 100 reports, or a dialog that never showed,
        // pass without a second dismiss.
        if (progress == 100 && browser.loadingDialog != null && browser.loadingDialog.isShowing()) {
            browser.loadingDialog.dismiss();
        }
    }
}
