/*
 * Opens the Flappybird game. After the shared browser setup, it passes one file name to the
 * bridge's cacheResources, sets allowed URL fragments, registers a "flappybird" bridge object and
 * loads the page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.BlurScript;
import unnamed.ErrorHolder;

public class Flappybird extends H5GameBrowser {
    public static final int gameType = 0;
    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/flappybird/index.html";
    public WebView gameView;

    public Flappybird() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // webView is assigned in super.onCreate, so this alias is valid only after that call.
        gameView = webView;
        gameBridge.cacheResources(this, new String[]{"favicon.ico"});
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"www.900m.net", "google", "flappybird", "piwik"});

        gameBridge.registerBridge("flappybird", new ErrorHolder(22, this));
        gameView.loadUrl(gameUrl);
    }
}
