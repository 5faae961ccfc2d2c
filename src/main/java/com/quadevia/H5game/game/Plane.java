/*
 * Opens the Plane game. After the shared browser setup, it passes one audio file name to
 * cacheResources, sets allowed URL fragments on the bridge, registers a "plane" bridge object and
 * loads the page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.ArgChecks;
import unnamed.BlurScript;

public class Plane extends H5GameBrowser {

    public static final int gameType = 0;

    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/plane/index.html";
    public WebView gameView;

    public Plane() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // webView is assigned in super.onCreate, so this alias is valid only after that call.
        gameView = webView;
        gameBridge.cacheResources(this, new String[]{"ao.ogg"});
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"http://www.900m.net", "google", "plane", "piwik"});

        gameBridge.registerBridge("plane", new ArgChecks(3, this));

        gameView.loadUrl(gameUrl);
    }
}
