/*
 * Opens the Tacit game. After the shared browser setup, it passes a level file name to
 * cacheResources, sets allowed URL fragments, registers a "tacit" bridge object and loads the game
 * page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.BlurScript;
import unnamed.TacitCallback;

public class Tacit extends H5GameBrowser {

    public static final int gameType = 0;

    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/tacit/index.html";
    public WebView gameView;

    public Tacit() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // webView is assigned in super.onCreate, so this alias is valid only after that call.
        gameView = webView;
        gameBridge.cacheResources(this, new String[]{"level1.json"});
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"www.900m.net", "google", "tacit", "piwik"});

        gameBridge.registerBridge("tacit", new TacitCallback(this));

        gameView.loadUrl(gameUrl);
    }
}
