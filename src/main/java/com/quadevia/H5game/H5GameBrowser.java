/*
 * Hosts an HTML5 game in a WebView inside a toolbar activity. onCreate first checks vendor hooks
 * in turn (Xiaomi, then Huawei and Oppo, then Vivo) to decide whether the screen has a notch, and
 * styles the status bar to match. It then configures the WebView, picks a cache mode from the
 * shared static cacheMode, and attaches the web client, the chrome client and the back-press
 * callback. Subclasses call super.onCreate, adjust the public fields and load their game URL.
 * onPause and onResume forward to IronSource unless SdkGuard blocks it, and onDestroy tears the
 * WebView down.
 */
package com.quadevia.H5game;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quadevia.launcher.setting.ToolBarActivity;
import com.quadevia.launcher.util.OsUtil;
import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import newer.galaxy.note.launcher.R;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.BackPressCallback;
import unnamed.BrowserChromeClient;
import unnamed.BrowserWebViewClient;
import unnamed.CornerDrawable;
import unnamed.CancelClickListener;
import unnamed.DialogCallback;
import unnamed.DismissListener;
import unnamed.ExitClickListener;
import unnamed.OpeningCancelListener;
import unnamed.RandomKt;
import unnamed.SdkGuard;
import unnamed.Strings;

@SuppressLint("Registered")
public class H5GameBrowser extends ToolBarActivity {

    /**
     * Each showOpeningDialog call that passes the shouldShowLoading check creates a new dialog
     * here; the field stays null until then.
     */
    public ProgressDialog loadingDialog;
    /**
     * Shared by every H5GameBrowser instance and subclass. onCreate reads it only once, so a write
     * made after super.onCreate affects only browsers created later.
     */
    public static String cacheMode = "Cachemode_Cache";

    public Context context = null;
    public WebView webView;
    public WebSettings webSettings;
    public String[] excludedUrls = null;
    public boolean isFullscreen = false;
    public DialogCallback dialogListener = null;
    public String gameName = null;
    public boolean isClosing = false;
    public final BackPressCallback backPressedCallback = new BackPressCallback(0, this);
    /**
     * Starts as an empty array; Tower replaces it after super.onCreate returns.
     */
    public String[] allowedUrls = new String[0];
    public boolean cacheEnabled = false;
    public boolean shouldShowLoading = false;

    /**
     * Shows a yes/cancel exit prompt for the given browser. The builder gets theme id 0 when
     * resolveBoolean is true for materialAlertDialogTheme, and the LibTheme_MD_Dialog style
     * otherwise. The corner radius is set only when the builder exposes a corner drawable.
     */
    public static void showExitDialog(H5GameBrowser browser) {
        AlertDialogBuilder dialogBuilder = null;
        if (Strings.resolveBoolean(browser.getTheme(), R.attr.materialAlertDialogTheme, true)) {
            dialogBuilder = new AlertDialogBuilder(browser, 0);
        } else {
            dialogBuilder = new AlertDialogBuilder(browser, R.style.LibTheme_MD_Dialog);
        }
        AlertParams params = dialogBuilder.params;
        params.message = "Do you want to exit this game?";
        dialogBuilder.setPositiveButton("yes", new ExitClickListener(1, browser));
        dialogBuilder.setNegativeButton("cancel", new CancelClickListener(1, browser));
        params.onCancelListener = new DismissListener(0, browser);
        params.cancelable = false;
        CornerDrawable cornerDrawable = dialogBuilder.cornerDrawable;
        if (cornerDrawable != null) {
            cornerDrawable.setRadius(browser.getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        dialogBuilder.show();
    }

    public final void showPremiumDialog() {
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        // The activity's decor view is passed as the parent for the premium dialog.
        OsUtil.showPremiumDialog(this, parent);
    }

    public final void showOpeningDialog() {
        // Does nothing unless shouldShowLoading is true. The dialog is built on the context field,
        // and any exception from show() is swallowed, so the dialog may not appear.
        if (shouldShowLoading) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("Opening game...");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new OpeningCancelListener(1, this));
            loadingDialog.setProgressStyle(0);
            try {
                loadingDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.h5game_browser_main_layout);
        // Becomes true once a vendor check finds a notch; each later check runs only while it is
        // still false.
        boolean inNotch = false;
        // Xiaomi reports its notch through a system property
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            int miuiNotch = 0;
            try {
                Class<?> cls = getClassLoader().loadClass("android.os.SystemProperties");
                // Reads ro.miui.notch with a default of 0. When the property is missing or
                // reflection fails, miuiNotch stays 0 and no notch is assumed.
                miuiNotch = ((Integer) cls.getMethod("getInt", new Class[]{String.class, Integer.TYPE}).invoke(cls, new Object[]{new String("ro.miui.notch"), new Integer(0)})).intValue();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            inNotch = miuiNotch == 1;
        }
        boolean vendorHasNotch = false;
        // hasNotch ends true when any check found a notch. It turns false only after the Vivo check also
        // fails.
        boolean hasNotch = true;
        // A Xiaomi device that reports a notch skips both the Huawei/Oppo check and the Vivo
        // check.
        if (!inNotch) {
            try {
                ClassLoader cl = this.getClassLoader();
                Class<?> utilsClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = utilsClass.getMethod("hasNotchInScreen");
                // hasNotchInScreen is invoked with the class as receiver, as for a static method.
                // Any failure leaves vendorHasNotch false.
                vendorHasNotch = (boolean) get.invoke(utilsClass);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                vendorHasNotch = false;
            }
            // Oppo is detected through a package-manager system feature rather than reflection. A
            // Huawei or Oppo hit sets inNotch and skips the Vivo check.
            inNotch = vendorHasNotch || getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            if (!inNotch) {
                // The Vivo probe reuses vendorHasNotch, so it is reset before that probe runs.
                vendorHasNotch = false;
                try {
                    ClassLoader cl = this.getClassLoader();
                    Class<?> ftFeature = cl.loadClass("android.util.FtFeature");
                    // Any failure here, including a missing FtFeature class on other devices,
                    // leaves vendorHasNotch false.
                    vendorHasNotch = (boolean) ftFeature.getMethod("isFeatureSupport", int.class).invoke(ftFeature, 0x20);
                } catch (ClassNotFoundException e) {
                    Log.e("NotchScreenHelper", "hasNotchAtVivo ClassNotFoundException");
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    vendorHasNotch = false;
                }
                if (!vendorHasNotch) {
                    hasNotch = false;
                }
            }
        }
        // A notched screen keeps a fixed status-bar color. Otherwise the code sets the system UI
        // visibility and extra window flags and makes the status bar transparent.
        if (hasNotch) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(-16777216);
        } else {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.addFlags(1024);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // init settings
        webView = findViewById(R.id.game_context);
        webSettings = webView.getSettings();
        // enable javascript
        webSettings.setJavaScriptEnabled(true);
        // enable storage
        webSettings.setDomStorageEnabled(true);
        // support plugin
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // set render priority
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // allow passive mixed content (images, media) only
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // honor the page's viewport meta tag
        webSettings.setUseWideViewPort(true);
        // load pages zoomed out to fit the screen
        webSettings.setLoadWithOverviewMode(true);
        // disable zoom
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // single column layout
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // queries multiple window support; result unused
        webSettings.supportMultipleWindows();
        // enable storage and database
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // disable scrollbars
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        getFilesDir().getAbsolutePath();
        /*
         * cache mode :
         * "Cachemode_Cache" -> LOAD_DEFAULT if RandomKt.isEnabled(), else LOAD_CACHE_ELSE_NETWORK
         * "Cachemode_Online" -> LOAD_NO_CACHE
         * anything else -> LOAD_CACHE_ELSE_NETWORK
         */
        switch (H5GameBrowser.cacheMode) {
            // Example: with "Cachemode_Cache" and RandomKt.isEnabled() false, pages come from the
            // cache first and hit the network only on a miss.
            case "Cachemode_Cache":
                if (RandomKt.isEnabled()) {
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                break;
            case "Cachemode_Online":
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
            default:
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                break;
        }

        BrowserWebViewClient browserWebViewClient = new BrowserWebViewClient(this);
        webView.setWebViewClient(browserWebViewClient);
        webView.setWebChromeClient(new BrowserChromeClient(this));
        // The dispatcher ties this callback to this activity's lifecycle: it is enabled only while
        // the activity is started and removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource gets the pause only when SdkGuard does not block it. onResume uses the same
        // check, so the two calls stay paired.
        if (SdkGuard.isBlocked()) {
            return;
        }
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (SdkGuard.isBlocked()) {
            return;
        }
        IronSource.onResume(this);
    }

    @Override
    public final void onDestroy() {
        // Teardown order: remove the named JavaScript interfaces, blank the page and history,
        // detach the view from its parent, then destroy it. webView is nulled afterwards so that a
        // repeated call skips this block.
        if (webView != null) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
