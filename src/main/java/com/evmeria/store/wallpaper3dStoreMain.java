/*
 * Lists the available 3D wallpapers in a single-page ViewPager and, for one package only, may show
 * an ad on launch. loadConfig reads a one-line JSON config cached in the external cache directory
 * and builds WallpaperBean objects from it. It then either calls setupPages or, when nothing was
 * parsed, shows a cancellable loading dialog, and in both cases posts a follow-up task after 5
 * seconds. writeConfigFile replaces that cache file and dismissLoading closes the dialog. Static
 * fields carry state between screens: start sets internalLaunch, onCreate sets internalWallpaper
 * for Wallpaper3dPreview to read, and setupPages puts currentWallpaper at the head of the list.
 */
package com.evmeria.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmeria.store.view.WallpaperMainView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import newer.galaxy.note.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdBase;
import unnamed.AdManager;
import unnamed.AppFlags;
import unnamed.ClickHandler;
import unnamed.Constants;
import unnamed.DialogHolder;
import unnamed.DeferredCallback2;
import unnamed.HostRef;
import unnamed.LoadingCancelListener;
import unnamed.LoadingDialog;
import unnamed.PageAdapter;
import unnamed.PlaceholderDrawable;
import unnamed.PreviewItemAdapter;
import unnamed.AdConfigStore;
import unnamed.TaskRunner2;
import unnamed.ThemeHelper;
import unnamed.UnregisterCallbackTask;
import unnamed.WallpaperBean;
import unnamed.WallpaperLoadTask;
import unnamed.WallpaperStore;

public class wallpaper3dStoreMain extends AppCompatActivity {
    /**
     * Cancelled in onDestroy if still running.
     */
    public WallpaperLoadTask loadTask;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public final WallpaperStore handler;
    /**
     * Replaced by each loadConfig call; setupPages shuffles it in place.
     */
    public ArrayList wallpapers;
    public SharedPreferences prefs;
    /**
     * Set by start; when true, onCreate returns before the ad logic.
     */
    public static boolean internalLaunch;
    /**
     * Read from the "internal_wallpaper" extra in onCreate; Wallpaper3dPreview copies it.
     */
    public static boolean internalWallpaper;
    /**
     * When set, setupPages inserts it as the first list item after the shuffle.
     */
    public static WallpaperBean currentWallpaper;
    public int pageIndex;
    /**
     * Holds the single page view; cleared on each rebuild.
     */
    public final ArrayList pageViews;
    public DialogHolder loadingDialog;

    public wallpaper3dStoreMain() {
        pageViews = new ArrayList();
        // Used as a Handler for the delayed task that loadConfig posts.
        handler = new WallpaperStore(this, 5);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean loaded = true;
        // Only request code 1 with a non-empty result array can fail: any result other than 0
        // (PERMISSION_GRANTED) finishes the activity, so results {0, -1} give false. Any other
        // code, or an empty array, leaves loaded true and reloads the config.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean permGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    permGranted = false;
                }
            }
            loaded = permGranted;
        }
        if (loaded) {
            loadConfig();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        boolean flag = AppFlags.enabled;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        // Stored statically, so the value stays visible to other screens until the next onCreate
        // overwrites it.
        internalWallpaper = getIntent().getBooleanExtra("internal_wallpaper", false);
        prefs = PreferenceManager.getDefaultSharedPreferences((Context) this);
        setContentView(R.layout.store_main);

        View decor = getWindow().getDecorView();
        AppFlags.applyDecorFlags(decor, true);
        // viewPager must be found before loadConfig, because setupPages sets its adapter.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        loadConfig();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        this.toolbar.setTitle(R.string.parallax_wallpaper);
        this.toolbar.setTitleTextColor(-16777216);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The navigation icon is tinted after home-as-up is enabled and may be null, hence the
        // check.
        Drawable navIcon = this.toolbar.getNavigationIcon();
        if (navIcon != null) {
            navIcon.setTint(-16777216);
        }

        View backBtn = findViewById(R.id.imageView);
        ClickHandler handler = new ClickHandler(27, this);
        backBtn.setOnClickListener(handler);

        // Ad logic runs only when the screen was not opened with internalLaunch and the app's
        // package matches one fixed name.
        if (internalLaunch || !"aries.horoscope.launcher".equals(getPackageName())) {
            return;
        }

        // launchCount is static, so it counts onCreate calls for the life of the process; showOut
        // is true on counts 3, 6, 9 and so on.
        AdManager.launchCount = AdManager.launchCount + 1;
        AdManager adManager = AdManager.getInstance(this);
        // every third launch any loaded interstitial may be shown
        boolean showOut = AdManager.launchCount % 3 == 0;

        ArrayList adList = (ArrayList) adManager.adList;
        AdBase selectedAd = null;
        int count = adList.size();
        // Nothing happens with an empty ad list or when AdConfigStore.canShow refuses.
        if (count != 0 && AdConfigStore.canShow(this)) {
            AdBase zmobFallback = null;
            boolean found = false;
            // delayStep staggers the deferred ad tasks: the first is posted after 2000 ms, the next after
            // 4000 ms, and so on. Skipped ads do not advance it.
            int delayStep = 1;
            for (count = 0; count < adList.size(); count++) {
                AdBase ad = (AdBase) adList.get(count);
                if (ad == null) {
                    continue;
                }
                // Ads tagged "zmob" are never chosen inside the loop: a loaded one becomes the
                // fallback, with the last loaded one winning, and an unloaded one gets a deferred
                // task; both cases advance delayStep.
                boolean same = TextUtils.equals(ad.network, "zmob");
                if (same) {
                    if (ad.isLoaded()) {
                        zmobFallback = ad;
                    } else {
                        Handler adHandler = AdManager.handler;
                        if (adHandler != null) {
                            UnregisterCallbackTask runnable = new UnregisterCallbackTask(3, ad, this, false);
                            adHandler.postDelayed(runnable, (long) (delayStep * 2000));
                        }
                    }
                    delayStep++;
                    continue;
                }
                // Outside every third launch, interstitials of the first compared network must
                // have placement "cy1" and those of the second "cy3"; others are skipped with no
                // task. Non-interstitial ads pass through.
                if (!showOut) {
                    boolean settings = TextUtils.equals(ad.network, "admob");
                    String adType;
                    if (settings && TextUtils.equals(ad.adType, "interstitial")) {
                        adType = ad.placement;
                        boolean isCy1 = TextUtils.equals(adType, "cy1");
                        if (!isCy1) {
                            continue;
                        }
                    }
                    settings = TextUtils.equals(ad.network, "fb");
                    if (settings) {
                        adType = ad.adType;
                        boolean interstitial = TextUtils.equals(adType, "interstitial");
                        if (interstitial) {
                            String placement = ad.placement;
                            boolean isCy3 = TextUtils.equals(placement, "cy3");
                            if (!isCy3) {
                                continue;
                            }
                        }
                    }
                }

                // The first loaded interstitial from either of the two networks is chosen and ends
                // the loop, so it and any later ads get no deferred task; any other ad reaching
                // here gets a DeferredCallback2 at the current delay.
                boolean settings = TextUtils.equals(ad.network, "admob");
                if (!settings) {
                    settings = TextUtils.equals(ad.network, "fb");
                }
                if (settings) {
                    String fetchKey = ad.adType;
                    boolean isInterstitial = TextUtils.equals(fetchKey, "interstitial");
                    if (isInterstitial && ad.isLoaded()) {
                        selectedAd = ad;
                        found = true;
                        break;
                    }
                }
                Handler adHandler = AdManager.handler;
                if (adHandler != null) {
                    DeferredCallback2 runnable = new DeferredCallback2(2, ad, this);
                    adHandler.postDelayed(runnable, (long) (delayStep * 2000));
                }
                delayStep++;
            }

            // Without a chosen ad, a loaded fallback is shown with probability 1/chance: the
            // default 20 gives a 1 in 20 chance, and 0 or less disables it, which also keeps
            // Random.nextInt from receiving a non-positive bound.
            if (!found && zmobFallback != null) {
                SharedPreferences prefs = this.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
                int chance = prefs.getInt("ad_ourapp_showout_ramdon_factor", 20);
                boolean canShow = false;
                if (chance > 0) {
                    Random random = new Random();
                    canShow = random.nextInt(chance) == 0;
                }
                if (canShow) {
                    selectedAd = zmobFallback;
                }
            }

            // The show is recorded with AdConfigStore, then the ad is shown over the decor view.
            if (selectedAd != null) {
                AdConfigStore.recordShow(this);
                AdManager.getInstance(this).showAd(selectedAd, this, (ViewGroup) this.getWindow().getDecorView());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTask task = loadTask;
        // cancel(true) interrupts a running task; an already cancelled task is left alone.
        if (task != null && !task.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this one item id closes the screen; other items fall through to the default
        // handling.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Only the first line of the file is read, so the whole JSON must be on one line;
     * writeConfigFile writes its string as given.
     */
    public final void loadConfig() {
        String json = null;
        ArrayList loaded = new ArrayList();
        // getExternalCacheDir returns null when shared storage is unavailable; then nothing is
        // read and the empty-list branch below runs.
        File dir = getExternalCacheDir();
        File file = null;
        if (dir != null) {
            try {
                if (dir.exists()) {
                    file = new File(dir.getAbsolutePath() + File.separator + "Wallpaper_3d_Cfg.txt");
                    if (file.exists()) {
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new FileReader(file));
                            json = reader.readLine();
                        } finally {
                            if (reader != null) {
                                String fileName = Constants.FILE_NAME;
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(json)) {
                            // Expected shape: an object whose "wallpaper_3d" array holds items
                            // with required "wallpaper_name" and "wallpaper_3d_id" and optional
                            // "prime_tag", "tab", "wallpaper_url" and "wallpaper_preview".
                            JSONArray jsonArray = new JSONObject(json).getJSONArray("wallpaper_3d");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                WallpaperBean wallpaper = new WallpaperBean();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                wallpaper.name = jsonObject.getString("wallpaper_name");
                                boolean flag = true;
                                // prime_tag above 0 marks a prime wallpaper; a missing tag or 0
                                // leaves it false.
                                if (jsonObject.optInt("prime_tag", 0) <= 0) {
                                    flag = false;
                                }
                                wallpaper.isPrime = flag;
                                JSONArray tabArray = jsonObject.optJSONArray("tab");
                                if (tabArray != null) {
                                    for (int j = 0; j < tabArray.length(); j++) {
                                        String tab = tabArray.optString(j);
                                        wallpaper.tabs.add(tab);
                                    }
                                }
                                String encodeName = jsonObject.optString("wallpaper_url");
                                int encodeFlags = WallpaperLoadTask.encodeFlags;
                                // Uri.encode escapes everything except unreserved characters and
                                // the listed ones, so separators and existing escapes survive: "a
                                // b/c%20d" becomes "a%20b/c%20d". A missing key gives an empty
                                // string.
                                wallpaper.url = Uri.encode(encodeName, "-![.:/,%?&=]");
                                String previewUrl = jsonObject.optString("wallpaper_preview");
                                wallpaper.previewUrl = Uri.encode(previewUrl, "-![.:/,%?&=]");
                                wallpaper.id = jsonObject.getInt("wallpaper_3d_id");
                                loaded.add(wallpaper);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any read or JSON error is only logged, for example a missing required key; beans
                // parsed before the failing item stay in loaded and are used below.
                e.printStackTrace();
            }
        }
        // Each call replaces the list, so a second loadConfig rebuilds from the file rather than
        // appending.
        this.wallpapers = loaded;
        if (loaded.size() > 0) {
            setupPages();
        } else {
            // With nothing parsed, a cancellable "Loading..." dialog is shown instead of pages;
            // dismissLoading closes it.
            loadingDialog = new DialogHolder(this);
            String title = "Loading...";
            DialogHolder holder = loadingDialog;
            TextView textView = holder.titleView;
            if (textView != null) {
                textView.setText(title);
            }
            try {
                holder = loadingDialog;
                holder.dialog.show();
            } catch (Exception ignored) {
                // ignored
            }
            LoadingCancelListener listener = new LoadingCancelListener(2, this);
            DialogHolder dialogHolder = loadingDialog;
            LoadingDialog dlg = dialogHolder.dialog;
            if (dlg != null) {
                dlg.setOnCancelListener(listener);
            }
        }
        // The follow-up task is posted after 5 seconds whether or not pages were built, and each
        // loadConfig call posts another one.
        TaskRunner2 runner = new TaskRunner2(21, this);
        handler.postDelayed(runner, 5000L);
    }

    public final void setupPages() {
        ArrayList listCount = wallpapers;
        int count = listCount.size();
        ArrayList pages = pageViews;
        // An empty list leaves the pager unchanged.
        if (count > 0) {
            // The shuffle comes before the insert, so currentWallpaper, when set, sits at index 0
            // and the rest are in random order.
            Collections.shuffle(wallpapers);
            WallpaperMainView popular = new WallpaperMainView(this, null);
            RecyclerView list = popular.getHomeRecyclerView();
            WallpaperBean dataWallpaper = currentWallpaper;
            if (dataWallpaper != null) {
                wallpapers.add(0, dataWallpaper);
            }
            ArrayList items = wallpapers;
            PreviewItemAdapter adapter = new PreviewItemAdapter();
            adapter.host = null;
            adapter.selectedName = new PlaceholderDrawable(this);
            adapter.context = this;
            String service = "window";
            Object windowObj = getSystemService(service);
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) windowObj;
            // If the window service is unavailable the metrics stay zero and the adapter gets a
            // width of 0.
            if (windowObj != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }
            // selectedPosition receives the display width in pixels, e.g. 1080 on a screen 1080
            // pixels wide.
            adapter.selectedPosition = metrics.widthPixels;
            adapter.items = items;

            list.setAdapter((RecyclerView.Adapter) adapter);
            adapter.host = new HostRef((Object) this);
            popular.setHomeRecyclerView(list);
            // Clearing first means repeated calls leave exactly one page.
            pages.clear();
            pages.add(popular);
            ViewPager viewPager = this.viewPager;
            PageAdapter pageAdapter = new PageAdapter();
            pageAdapter.pages = pages;
            viewPager.setAdapter(pageAdapter);
        }
        pages.size();
    }

    /**
     * Replaces Wallpaper_3d_Cfg.txt in the external cache directory, the file loadConfig reads,
     * with the given string; with no cache directory nothing is written, and every error is
     * ignored.
     */
    public static void writeConfigFile(Context context, String name) {
        File dir = context.getExternalCacheDir();
        if (dir != null) {
            try {
                if (dir.exists()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(dir.getAbsolutePath());
                    sb.append(File.separator);
                    sb.append("Wallpaper_3d_Cfg.txt");
                    File file = new File(sb.toString());
                    if (file.exists()) {
                        // The old file is deleted and recreated before writing.
                        file.delete();
                    }

                    file.createNewFile();
                    BufferedWriter writer = null;

                    try {
                        writer = new BufferedWriter(new FileWriter(file));
                        writer.write(name);
                    } catch (Exception ignored) {
                        // ignore exception
                    } finally {
                        if (writer != null) {
                            writer.flush();
                        }
                    }
                }
            } catch (Exception ignored) {
                // ignore exception
            }
        }
    }

    public static void start(Context context, boolean internalWallpaper, boolean arts) {
        internalLaunch = internalWallpaper;
        Intent intent = new Intent(context, wallpaper3dStoreMain.class);
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The third argument, not the second, becomes the extra that onCreate copies into
        // internalWallpaper; the second only sets internalLaunch.
        intent.putExtra("internal_wallpaper", arts);
        context.startActivity(intent);
    }

    /**
     * The dialog's context is taken as an activity and its base context checked: when that base
     * context is a finishing Activity the dismiss is skipped, otherwise dismiss runs with every
     * exception swallowed. The field is nulled in all cases, so a second call does nothing.
     */
    public static void dismissLoading(wallpaper3dStoreMain activity) {
        if (activity.loadingDialog != null) {
            Context baseContext = ((AppCompatActivity) activity.loadingDialog.context).getBaseContext();
            if (baseContext instanceof Activity) {
                if (!((Activity) baseContext).isFinishing()) {
                    try {
                        activity.loadingDialog.dialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // ignore exception
                    } catch (Exception ignored) {
                        // ignore exception
                    }
                }
            } else {
                try {
                    activity.loadingDialog.dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // ignore exception
                } catch (Exception ignored) {
                    // ignore exception
                }
            }

            activity.loadingDialog = null;
        }
    }
}
