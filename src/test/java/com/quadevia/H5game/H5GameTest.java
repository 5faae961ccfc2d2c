/*
 * Robolectric tests that start each H5 game activity and check, through shadow WebViews, several
 * behaviours: the page it loads and the JavaScript bridge it registers, the cache mode handed from
 * one opening to the next, the exit dialog on back, and request filtering. They also cover the
 * game box adapter launching a game from a touched row. Every activity is built with open, so the
 * whole lifecycle has run before any check. The static H5GameBrowser.cacheMode is shared by every
 * opening, so a test that depends on it sets it first.
 */
package com.quadevia.H5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevia.H5game.game.Circlepath;
import com.quadevia.H5game.game.Flappybird;
import com.quadevia.H5game.game.Hextris;
import com.quadevia.H5game.game.Jumpone;
import com.quadevia.H5game.game.Nail;
import com.quadevia.H5game.game.Plane;
import com.quadevia.H5game.game.Tacit;
import com.quadevia.H5game.game.Tower;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import newer.galaxy.note.launcher.R;
import unnamed.DbCallbackFactory;
import unnamed.DelegateHolder;
import unnamed.GameBoxAdapter;

@RunWith(RobolectricTestRunner.class)
public class H5GameTest {

    /**
     * setup() drives create, start, post-create, resume and visible in turn, so the WebView has
     * already been configured and asked to load its page when this returns.
     */
    private static <T extends H5GameBrowser> T open(Class<T> game) {
        return Robolectric.buildActivity(game).setup().get();
    }

    /**
     * A minimal GET request with no headers that is neither main-frame nor a redirect, so only its
     * URL can steer shouldInterceptRequest.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void eachGameLoadsItsPageWithItsBridge() {
        // Tower is the only game checked differently below.
        Class<?>[] games = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class, Nail.class, Plane.class,
                Tacit.class, Tower.class};
        for (Class<?> game : games) {
            H5GameBrowser browser = open(game.asSubclass(H5GameBrowser.class));
            // The expected URL segment and bridge name both come from the lowercase simple class
            // name, e.g. Flappybird gives "flappybird" and a load of
            // .../h5-game/flappybird/index.html.
            String name = game.getSimpleName().toLowerCase();
            ShadowWebView web = shadowOf(browser.webView);
            assertEquals("https://cdn.example/h5-game/" + name + "/index.html", web.getLastLoadedUrl());
            assertTrue(browser.webView.getSettings().getJavaScriptEnabled());
            // Tower is checked for a dialog listener, not for a bridge under its name.
            if (game == Tower.class) {
                assertNotNull(browser.dialogListener);
            } else {
                assertNotNull(name, web.getJavascriptInterface(name));
            }
        }
    }

    @Test
    public void aGameSetsTheCacheModeForTheNextGameOpened() {
        // Each opening uses the mode left by the previous one, then leaves its own:
        // "Cachemode_Cache" makes Nail load with LOAD_DEFAULT and leaves "Cachemode_Online", so
        // Hextris opened next gets LOAD_NO_CACHE.
        H5GameBrowser.cacheMode = "Cachemode_Cache";
        assertEquals(WebSettings.LOAD_DEFAULT, open(Nail.class).webView.getSettings().getCacheMode());
        assertEquals("Cachemode_Online", H5GameBrowser.cacheMode);
        assertEquals(WebSettings.LOAD_NO_CACHE, open(Hextris.class).webView.getSettings().getCacheMode());
    }

    @Test
    public void backAsksToExitAndYesClosesTheGame() {
        Flappybird game = open(Flappybird.class);
        // Back goes through the dispatcher, so the activity's registered callback runs; the
        // WebView must be paused while the dialog shows.
        game.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(game.webView).wasOnPauseCalled());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Do you want to exit this game?", message.getText().toString());

        // The negative button means stay: after the posted work runs, the dialog is gone, the
        // WebView resumed and the activity not finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(game.webView).wasOnResumeCalled());
        assertFalse(game.isFinishing());

        // A second back press raises a new dialog; its positive button finishes the game.
        game.getOnBackPressedDispatcher().onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void jumponesBridgeRestartsTheGame() {
        Jumpone game = open(Jumpone.class);
        // The bridge registered as "jumpone" must be a DelegateHolder; its trigger posts to the
        // main looper, hence the idle before counting exactly one reload.
        DelegateHolder bridge = (DelegateHolder) shadowOf(game.webView).getJavascriptInterface("jumpone");
        bridge.onTriggered();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(game.webView).getReloadInvocations());
    }

    @Test
    public void onlyAllowedAndCachedRequestsLoad() throws Exception {
        Flappybird game = open(Flappybird.class);
        WebViewClient client = shadowOf(game.webView).getWebViewClient();
        // A null result lets the WebView load normally: the game's own host and a favicon pass,
        // while any other host gets a response whose stream is empty, so nothing from it loads.
        assertNull(client.shouldInterceptRequest(game.webView, request("https://www.900m.net/flappybird/app.js")));
        assertNull(client.shouldInterceptRequest(game.webView, request("https://cdn.example/x/favicon.ico")));
        assertEquals(0, client.shouldInterceptRequest(game.webView, request("https://ads.example/banner.js"))
                .getData().available());
    }

    /** A game box over the rows given, opening games from host as the game list does. */
    private static GameBoxAdapter gameBox(Tower host, Object... rows) {
        // Fills the adapter's fields directly: row 0 is a title string and each later row an int
        // array.
        GameBoxAdapter adapter = new GameBoxAdapter();
        adapter.activity = host;
        adapter.inflater = LayoutInflater.from(host);
        adapter.items = new ArrayList<>();
        Collections.addAll(adapter.items, rows);
        // Built with the host so a tapped game is started from the host activity, where
        // getNextStartedActivity can see it.
        adapter.listener = new DbCallbackFactory(20, host);
        return adapter;
    }

    @Test
    public void theGameBoxOpensTheGameTapped() {
        Tower host = open(Tower.class);
        // A title row, then one four-element row, which the adapter shows as two games.
        GameBoxAdapter adapter = gameBox(host, "Games",
                new int[]{android.R.drawable.ic_menu_add, 0, android.R.drawable.ic_menu_add, 0});
        FrameLayout parent = new FrameLayout(host);
        // The view type is taken from position 1 so the holder is built as a game row, not the
        // title row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);

        TextView play2 = holder.itemView.findViewById(R.id.game_box_game_list_play2);
        long now = SystemClock.uptimeMillis();
        // A press and release on the second game's play label; the launch is checked after the
        // release.
        adapter.onTouch(play2, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        adapter.onTouch(play2, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Flappybird.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aSingleGameRowOpensOnlyItsGameAndARecycledRowShowsBoth() {
        Tower host = open(Tower.class);
        int[] pair = {android.R.drawable.ic_menu_add, 0, android.R.drawable.ic_menu_add, 0};
        // Rows 1 to 3 hold two games each; row 4 holds a two-element array, which the adapter
        // shows as a single game.
        GameBoxAdapter adapter = gameBox(host, "Games", pair, pair, pair, new int[]{android.R.drawable.ic_menu_add, 0});
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 1);
        adapter.onBindViewHolder(holder, 4);

        long now = SystemClock.uptimeMillis();
        // A release alone, with no press first, on the first slot's background of row 4 is enough
        // to start Tacit.
        adapter.onTouch(holder.itemView.findViewById(R.id.game_box_game_background1),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(Tacit.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TextView play2 = holder.itemView.findViewById(R.id.game_box_game_list_play2);
        // The empty second slot of a single-game row starts nothing.
        adapter.onTouch(play2, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertNull(shadowOf(host).getNextStartedActivity());

        // Rebinding the same holder to a two-game row must put full alpha back on both second-slot
        // views, whatever the single-game binding left on them.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(1f, play2.getAlpha(), 0f);
        assertEquals(1f, holder.itemView.findViewById(R.id.game_box_game_background2).getAlpha(), 0f);
    }
}
