/*
 * Opens the Jumpone game. It registers resources, allowed URL fragments and a "jumpone" bridge,
 * sets the shared cache mode, and loads the page; restart reloads it.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.BlurScript;
import unnamed.DelegateHolder;

public class Jumpone extends H5GameBrowser {

    public static final int gameType = 0;

    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/jumpone/index.html";
    public WebView gameView;

    public Jumpone() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gameView = webView;
        gameBridge.cacheResources(this, new String[]{"icons.png", "favicon.ico"});
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"http://www.900m.net", "google", "jumpone", "piwik"});
        // change cache mode
        H5GameBrowser.cacheMode = "Cachemode_Cache";
        gameBridge.registerBridge("jumpone", new DelegateHolder(23, this));

        gameView.loadUrl(gameUrl);
    }

    /** The "jumpone" bridge calls this from the page's thread: the game restarts on the UI thread. */
    public final void restart() {
        runOnUiThread(() -> gameView.reload());
    }
}
