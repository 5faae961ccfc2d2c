/*
 * Runs each resource request of the game page through isAllowed and answers blocked ones with an
 * empty text body instead of loading them. When a page starts, the browser's opening dialog shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadevia.H5game.H5GameBrowser;

import java.io.ByteArrayInputStream;

/**
 * A game page's client: requests that neither the game's allow-list nor its cached resources name
 * get an empty answer; the opening dialog shows while the page starts.
 */
public class BrowserWebViewClient extends WebViewClient {

    public final H5GameBrowser browser;

    public BrowserWebViewClient(H5GameBrowser browser) {
        this.browser = browser;
    }

    public static boolean isAllowed(String url, String[] allowed, String[] cached) {
        // Without an allow-list nothing is blocked, even when cached names are set.
        if (allowed == null || allowed.length == 0) {
            return true;
        }
        // Matching is a plain substring test on both lists: with allowed {"game.js"}, a URL ending
        // in /game.js?v=2 loads.
        for (String[] parts : new String[][]{allowed, cached}) {
            if (parts == null) {
                continue;
            }
            for (String part : parts) {
                if (url.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (isAllowed(request.getUrl().toString(), browser.allowedUrls, browser.excludedUrls)) {
            // Returning null lets the WebView load the request itself.
            return null;
        }
        // The blocked request gets a zero-byte body.
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        browser.showOpeningDialog();
    }
}
