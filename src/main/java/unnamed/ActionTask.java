/*
 * Runs one of many deferred actions, chosen by an integer type fixed at construction, on an
 * untyped target and argument. Types 0 to 5 do app work here: masking and caching effect bitmaps,
 * loading cached weather, replacing a theme list, a work-limiter call, stamping view tags and
 * applying a wallpaper. Type 28 and all the cases between 6 and 28 cast their two objects and pass
 * them to a static helper. The default branch does the same for every other type value. The caller
 * must pair each type with the exact target and argument classes its branch casts to, or run()
 * throws ClassCastException.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.quadevia.launcher.slidingmenu.custom.SidebarWeather;
import com.quadevia.launcher.wallpaperchange.fragment.WallpaperChangeFragment;
import com.ironsource.ct$a;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherLocation;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

public final class ActionTask implements Runnable {

    /**
     * Receiver of the action; its real class depends on type.
     */
    public final Object target;
    /**
     * Second operand of the action; its real class depends on type, and it may be null for type 0.
     */
    public final Object argument;
    /**
     * Selects the branch in run(); values outside 0 to 28, negatives included, reach the default
     * branch.
     */
    public final int type;

    public ActionTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Shared loop counter for the type 0 and type 4 loops; only one of them runs per call, so
        // each starts from 0.
        int index = 0;
        switch (this.type) {
            case 0:
                EffectBitmapHolder effectBitmapHolder = (EffectBitmapHolder) this.target;
                File file = (File) this.argument;
                try {
                    // The heart mask is decoded once and reused for every bitmap in the loop.
                    Bitmap mask = BitmapFactory.decodeResource(effectBitmapHolder.context.getResources(), R.drawable.ic_picture_mask_heart);
                    // With a null argument no bitmap is touched.
                    if (file != null) {
                        // The loop stops at the end of the list or as soon as another thread sets
                        // cancelled, leaving earlier entries already replaced.
                        while (index < effectBitmapHolder.bitmaps.size() && !effectBitmapHolder.cancelled) {
                            String[] names = EffectBitmapHolder.CACHE_FILE_NAMES;
                            // Only three cache names exist, so at most three bitmaps are
                            // processed: with five bitmaps, indices 0, 1 and 2 are handled and
                            // index 3 returns.
                            if (index >= 3) {
                                return;
                            }
                            String path = effectBitmapHolder.context.getExternalCacheDir() + "/" + names[index];
                            // A missing or undecodable cache file yields null, which triggers a
                            // fresh mask and a write, so later runs read the saved file instead.
                            Bitmap cached = BitmapFactory.decodeFile(path);
                            if (cached == null) {
                                cached = PictureEffectSettingActivity.applyMask((Bitmap) effectBitmapHolder.bitmaps.get(index), mask);
                                BitmapIo.saveBitmap(cached, path);
                            }
                            // Each list entry is overwritten in place, whether the masked bitmap
                            // came from the cache or was just built.
                            effectBitmapHolder.bitmaps.set(index, cached);
                            index++;
                        }
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                SidebarWeather sidebarWeather = (SidebarWeather) this.target;
                WeatherLocation location = (WeatherLocation) this.argument;
                // Reads the cached weather text from the weather preferences of the sidebar's
                // context.
                String weatherText = WidgetWeatherActivity.getCachedWeather(WidgetWeatherActivity.getWeatherPrefs(sidebarWeather.getContext()));
                // Null or empty cached text, or text the parser rejects, leaves the sidebar
                // unchanged.
                if (!TextUtils.isEmpty(weatherText)) {
                    WeatherData data = WeatherParser.parse(weatherText, location);
                    if (data == null) {
                        return;
                    }
                    // The update is queued through View.post, so it runs later on the view's
                    // message queue rather than on this thread.
                    sidebarWeather.post(new DeferredRunnable(sidebarWeather, data, location, 14));
                    return;
                }
                return;
            case 2:
                ThemeLatestHolder themeLatestHolder = (ThemeLatestHolder) this.target;
                ArrayList items = (ArrayList) this.argument;
                // Clearing and refilling happen under the list's own lock, so code that syncs on
                // the same list never sees it half replaced.
                synchronized (((ThemeLatestView) themeLatestHolder.owner).themes) {
                    ((ThemeLatestView) themeLatestHolder.owner).themes.clear();
                    ((ThemeLatestView) themeLatestHolder.owner).themes.addAll(items);
                }
                ((ThemeLatestView) themeLatestHolder.owner).themes.size();
                ThemeLatestView themeLatestView = (ThemeLatestView) themeLatestHolder.owner;
                // The view and adapter calls below happen outside the lock.
                View view = themeLatestView.loadingView;
                // The loading view stays visible while the list is empty.
                if (view != null && !themeLatestView.themes.isEmpty()) {
                    view.setVisibility(View.GONE);
                }
                // A null adapter means nothing is bound yet, so there is nothing to refresh.
                androidx.recyclerview.widget.n adapter = themeLatestView.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                TimeLimiter.a((TimeLimiter) this.target, (StartStopToken) this.argument);
                return;
            case 4:
                ViewTagHolder viewTagHolder = (ViewTagHolder) this.target;
                View[] views = (View[]) this.argument;
                // A key of -1 turns the timestamp step off.
                if (viewTagHolder.timeTagKey != -1) {
                    for (View taggedView : views) {
                        // System.nanoTime is read once per view, so views in one batch may get
                        // slightly different stamps.
                        taggedView.setTag(viewTagHolder.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // A key of -1 turns the clearing step off; otherwise the tag under that key is set
                // to null on every view.
                if (viewTagHolder.clearTagKey != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(viewTagHolder.clearTagKey, null);
                        index++;
                    }
                    return;
                }
                return;
            case 5:
                // Hands the wallpaper manager and bitmap to the fragment's static helper.
                WallpaperChangeFragment.applyWallpaper((WallpaperManager) this.target, (Bitmap) this.argument);
                return;
            case 6:
                // This case and every later one only cast target and argument and forward them to
                // a static method; the order of the two parameters varies by helper.
                com.ironsource.an.a((com.ironsource.an) this.target, (String) this.argument);
                return;
            case 7:
                com.ironsource.ts source = (com.ironsource.ts) this.target;
                com.ironsource.bt.l((com.ironsource.ns) this.argument, source);
                return;
            case 8:
                com.ironsource.ct.i((com.ironsource.ts) this.target, (IronSourceError) this.argument);
                return;
            case 9:
                ct$a.c((com.ironsource.ts) this.target, (com.ironsource.ps) this.argument);
                return;
            case 10:
                com.ironsource.e7.b((IronSourceError) this.target, (com.ironsource.e7) this.argument);
                return;
            case 11:
                com.ironsource.hm.k((com.ironsource.hm) this.target, (LevelPlayReward) this.argument);
                return;
            case 12:
                com.ironsource.jj.h((com.ironsource.jj) this.target, (IronSourceError) this.argument);
                return;
            case 13:
                ads_mobile_sdk.jt1.a((ads_mobile_sdk.jt1) this.target, (String) this.argument);
                return;
            case 14:
                com.ironsource.kw.f((com.ironsource.kw) this.target, (com.ironsource.iq) this.argument);
                return;
            case 15:
                com.ironsource.lj.b((com.ironsource.lj) this.target, (IronSourceError) this.argument);
                return;
            case 16:
                com.ironsource.ml.b((LevelPlayAdError) this.target, (com.ironsource.ml) this.argument);
                return;
            case 17:
                com.ironsource.ml.q((com.ironsource.ml) this.target, (String) this.argument);
                return;
            case 18:
                com.ironsource.mv.d((TestSuiteActivity) this.target, (LevelPlayBannerAdView) this.argument);
                return;
            case 19:
                com.ironsource.nj.c((InterstitialAd) this.target, (com.ironsource.nj) this.argument);
                return;
            case 20:
                com.ironsource.pr.i((com.ironsource.pr) this.target, (IronSourceError) this.argument);
                return;
            case 21:
                com.ironsource.qm.k((com.ironsource.qm) this.target, (LevelPlayAdInfo) this.argument);
                return;
            case 22:
                com.ironsource.qm.h((com.ironsource.qm) this.target, (String) this.argument);
                return;
            case 23:
                com.ironsource.qm.f((com.ironsource.qm) this.target, (com.ironsource.sm) this.argument);
                return;
            case 24:
                com.ironsource.rr.c((com.ironsource.rr) this.target, (com.ironsource.zj) this.argument);
                return;
            case 25:
                com.ironsource.tr.b((RewardedAd) this.target, (com.ironsource.tr) this.argument);
                return;
            case 26:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) this.target, (String) this.argument);
                return;
            case 27:
                com.ironsource.wm.b((com.ironsource.ps) this.target, (LevelPlayInitListener) this.argument);
                return;
            case 28:
                com.ironsource.wv.g((com.ironsource.wv) this.target, (String) this.argument);
                return;
            default:
                // Every type value not matched above lands here, so a wrong type silently runs
                // this helper.
                com.ironsource.xm.c((com.ironsource.xm) this.target, (Runnable) this.argument);
                return;
        }
    }
}
