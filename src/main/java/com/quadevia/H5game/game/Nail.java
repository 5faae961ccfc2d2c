/*
 * Opens the Nail game. It registers two resource names, allowed URL fragments and a "nail" bridge
 * object, sets the shared cache mode, and loads the game page.
 */
package com.quadevia.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.quadevia.H5game.H5GameBrowser;

import unnamed.BlurScript;
import unnamed.ImageLoader;

public class Nail extends H5GameBrowser {

    public static final int gameType = 0;

    public final BlurScript gameBridge = new BlurScript(22, this);
    public final String gameUrl = "https://cdn.example/h5-game/nail/index.html";
    public WebView gameView;

    public Nail() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gameView = webView;
        gameBridge.cacheResources(this, new String[]{"bird.png", "favicon.ico"});
        // set whitelist
        gameBridge.setAllowedUrls(new String[]{"http://www.900m.net", "google", "nail", "piwik"});
        // change cache mode
        H5GameBrowser.cacheMode = "Cachemode_Online";
        gameBridge.registerBridge("nail", new ImageLoader(13));

        gameView.loadUrl(gameUrl);
    }
}
