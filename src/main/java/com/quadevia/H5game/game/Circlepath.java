/*
 * Opens the Circlepath game. After the shared browser setup, it gives the BlurScript bridge a list
 * of allowed URL fragments, registers a "circlepath" bridge object and loads the game page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.BlurScript;

public class Circlepath extends H5GameBrowser {
    public static final int gameType = 0;
    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/circlepath/index.html";
    public WebView gameView;

    public Circlepath() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // webView exists only after super.onCreate, so this alias must follow that call.
        gameView = webView;
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"https://cdn.example", "google", "piwik"});

        gameBridge.registerBridge("circlepath", new BlurScript(9, this));

        gameView.loadUrl(gameUrl);
    }
}
