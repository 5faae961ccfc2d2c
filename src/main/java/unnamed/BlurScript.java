/*
 * Configures the H5GameBrowser held as target: its URL allow-list, a list of resources let through
 * with caching on, and JavaScript bridges on its WebView. Each method casts target, so for these
 * calls it must be an H5GameBrowser.
 */
package unnamed;

import android.content.Context;

import com.quadevia.H5game.H5GameBrowser;

/**
 * Kind 22: sets up a game's page (its allow-list, the resources let through for caching and its
 * JavaScript bridges). Kind 9: Circlepath's bridge.
 */
public class BlurScript {

    public final int kind;
    public final Object target;

    public BlurScript(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Only requests whose URL contains one of these parts load; an empty list lets all through. */
    public void setAllowedUrls(String[] urls) {
        ((H5GameBrowser) target).allowedUrls = urls;
    }

    /** These resources load even when the allow-list does not name them, under the game's cache mode. */
    public void cacheResources(Context context, String[] names) {
        H5GameBrowser browser = (H5GameBrowser) target;
        // BrowserWebViewClient.isAllowed checks these names together with the allow-list.
        browser.excludedUrls = names;
        browser.cacheEnabled = true;
    }

    /** Makes bridge reachable from the page as window.name. */
    public void registerBridge(String name, Object bridge) {
        ((H5GameBrowser) target).webView.addJavascriptInterface(bridge, name);
    }
}
