/*
 * Opens the Hextris game. After the shared browser setup, it passes four resource names to
 * cacheResources, sets allowed URL fragments on the bridge, registers a "hextris" bridge object
 * and loads the game page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.BlurScript;
import unnamed.DbCallbackFactory;

public class Hextris extends H5GameBrowser {
    public static final int gameType = 0;
    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/hextris/index.html";
    public WebView gameView;

    public Hextris() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // webView is assigned in super.onCreate, so this alias is valid only after that call.
        gameView = webView;
        gameBridge.cacheResources(this, new String[]{"favicon.ico", "piwik", "a.js", "Exo+2"});
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"www.900m.net", "favicon.ico", "piwik", "hextris", "google"});

        gameBridge.registerBridge("hextris", new DbCallbackFactory(20, this));

        gameView.loadUrl(gameUrl);
    }

}
