/*
 * Opens the Tower game without a BlurScript bridge. It writes its URL list, cache flag, dialog
 * listener and game name straight into the inherited H5GameBrowser fields, then loads the page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.ArgChecks;

public class Tower extends H5GameBrowser {

    public static final int gameType = 0;
    public final String gameUrl = "https://cdn.example/h5-game/tower/index.html";
    public WebView gameView;

    public Tower() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gameView = webView;
        // set whitelist
        allowedUrls = new String[] { "https://cdn.example",
                "tower", "favicon.ico", "piwik" };
        // enable app cache
        cacheEnabled = true;
        // change cache mode
        H5GameBrowser.cacheMode = "Cachemode_Online";
        dialogListener = new ArgChecks(17, this);
        gameName = "tower";
        gameView.loadUrl(gameUrl);
    }
}
