/*
 * Base activity that gives settings screens a themed toolbar and padding for the system bars.
 * onCreate applies the theme and registers a receiver for "action_theme_color_change" that
 * recolors the toolbar until onDestroy unregisters it. onPostCreate runs after onCreate, finds the
 * toolbar views and installs an insets listener on the decor view. mThemeColor is re-read from
 * ThemeColorProvider each time colors are applied.
 */
package com.quadevia.launcher.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.quadevia.launcher.color.ThemeColorProvider;

import java.util.WeakHashMap;

import newer.galaxy.note.launcher.R;

import unnamed.DeviceInfo;
import unnamed.ResultUtil;
import unnamed.ThemeHelper;

public class ToolBarActivity extends AppCompatActivity {
    private BroadcastReceiver broadcastReceiver;
    protected Toolbar mToolbar;
    public View toolbarContainer;
    public int mThemeColor;

    /**
     * Either view may be missing from the layout, which leaves its field null. Only a found
     * toolbar becomes the support action bar with the back listener, but colors are applied in
     * every case.
     */
    public void initToolBar() {
        this.mToolbar = findViewById(R.id.toolbar);
        toolbarContainer = findViewById(R.id.toolbar_container);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(new ToolBarActivity$ClickListener(0, this));
        }
        updateToolbarBackgroundColor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceInfo.getFlags() > 0) {
            // draw system bar backgrounds, translucent navigation bar
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ThemeHelper.applyTheme(this);
        // The anonymous receiver keeps a reference to this activity, which is why it is
        // unregistered in onDestroy.
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), "action_theme_color_change")) {
                    updateToolbarBackgroundColor();
                }
            }
        };
        ResultUtil.registerReceiver(this, broadcastReceiver, new IntentFilter("action_theme_color_change"), 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Running here rather than in onCreate means a content view set during onCreate already
        // exists when the views are looked up.
        initToolBar();
        setupWindowInsets(getWindow().getDecorView());
    }

    /** The toolbar's back arrow: goes back as the back key does. */
    public void navigationOnClick() {
        onBackPressed();
    }

    public void refreshThemeColor() {
        this.mThemeColor = ThemeColorProvider.getThemeColor();
    }

    /**
     * Pads for the navigation bar at the bottom as well.
     */
    public void setupWindowInsets(View view) {
        setupWindowInsets(view, true);
    }

    /**
     * Pads the view so its content clears the system bars; a null view is ignored. Left and right
     * take the navigation bar insets, and bottom takes them only when navigationBar is true. Top
     * takes the larger of the status bar and cutout top insets. Example: status top 63, cutout top
     * 80 and nav bottom 126 give top 80 and bottom 126, or bottom 0 when navigationBar is false.
     */
    public void setupWindowInsets(View view, final boolean navigationBar) {
        if (view != null) {
            OnApplyWindowInsetsListener insetsListener = new OnApplyWindowInsetsListener() {
                @Override
                public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsHolder) {
                    WindowInsetsCompat insetsSet = insetsHolder;
                    Insets statusBars = insetsSet.getInsets(1);
                    Insets displayCutout = insetsSet.getInsets(128);
                    Insets navigationBars = insetsSet.getInsets(2);
                    int topPadding = 0;
                    int bottomPadding = navigationBar ? navigationBars.bottom : 0;
                    int max = Math.max(statusBars.top, displayCutout.top);
                    // the toolbar container, when present, takes the top inset instead of the view
                    if (toolbarContainer != null) {
                        toolbarContainer.setPadding(0, max, 0, 0);
                    } else {
                        topPadding = max;
                    }
                    view.setPadding(navigationBars.left, topPadding, navigationBars.right, bottomPadding);
                    // The insets are returned as received, not consumed, so child views still get
                    // them.
                    return insetsHolder;
                }
            };
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        }
    }

    /**
     * Called from initToolBar and from the theme broadcast. It re-reads the color first, so each
     * call paints the current value. Window flags change only when a toolbar exists.
     */
    public final void updateToolbarBackgroundColor() {
        refreshThemeColor();
        if (mToolbar != null) {
            Window window = getWindow();
            // clear translucent status bar, draw system bar backgrounds
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            mToolbar.setBackgroundColor(mThemeColor);
        }
        View view = toolbarContainer;
        if (view != null) {
            view.setBackgroundColor(mThemeColor);
        }
    }
}
