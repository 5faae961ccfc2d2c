/*
 * Tests the ad manager's start-up, daily counters, config parsing and house-ad showing under
 * Robolectric. setUp waits for start-up work on TaskRunner, then clears AdManager's static ready
 * flag and instance, AdConfigStore's cached JSON and the preferences file, so no test sees state
 * from another. A config is written as a JSON file in the external cache; its "ads" value is
 * itself a JSON array stored as an escaped string. It is read by calling AdConfigStore.setup and
 * then parseAdConfig.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.da.config.activity.AppRecommendActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // start-up runs on TaskRunner; let it finish
        TaskRunner.submit(() -> { }, null).get();
        AdManager.ready = false;
        AdManager.instance = null;
        AdConfigStore.configJson = null;
        prefs = app.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    private void writeConfig(String json) throws Exception {
        // The tests place the config at da_cache/da_mix.json under the external cache directory.
        File dir = new File(app.getExternalCacheDir(), "da_cache");
        dir.mkdirs();
        // Files.write replaces any file left from an earlier write.
        Files.write(new File(dir, "da_mix.json").toPath(), json.getBytes("UTF-8"));
    }

    private static String ad(String source, String place, String type, String pid) {
        // Builds one ad entry with the four keys the parser reads; callers escape its quotes
        // because the entry sits inside a JSON string.
        return "{\"ad_source\":\"" + source + "\",\"ad_place\":\"" + place + "\",\"ad_type\":\"" + type
                + "\",\"ad_pid\":\"" + pid + "\"}";
    }

    private static String sources(ArrayList<?> ads) {
        StringBuilder sb = new StringBuilder();
        for (Object ad : ads) {
            // Formats each ad as network:pid, separated by spaces, for example "fb:f1 admob:ca/1".
            sb.append(((AdBase) ad).network).append(':').append(((AdBase) ad).pid).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void startUpFindsThisPackageOnTheAllowList() {
        // These statics were set by start-up before setUp ran, and setUp does not clear them.
        assertTrue(AdManager.packageInConfig);
        assertFalse(SdkGuard.isBlocked());
        assertEquals("ca-app-pub-0000000000000000~0000000000", AdManager.appId);
    }

    @Test
    public void theEmptyManagerShowsNothingUntilReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance(activity);
        // Before ready is set, getInstance returns EmptyAdManager, whose showAd neither starts an
        // activity nor counts a show.
        assertTrue(manager instanceof EmptyAdManager);
        RecommendAdItem house = new RecommendAdItem();
        house.network = "zmob";
        house.maxCount = 1;
        house.apps.add(new RecommendApp());
        manager.showAd(house, activity, new FrameLayout(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, AdManager.getCounter(activity, "daily_show_ad"));
    }

    @Test
    public void aNewDayReportsAndResetsTheDailyCountersAndReadsTheCaps() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Stores yesterday's day of the year; on day 1 it stores 2 so that the day still differs
        // from today.
        prefs.edit().putInt("upload_current_day", today == 1 ? 2 : today - 1).putInt("daily_show_ad", 7)
                .putInt("daily_click_ad", 3).putInt("daily_req_ad_filled", 5).putInt("ad_show_max", 9).commit();
        AdManager manager = new AdManager(app);
        assertEquals(today, prefs.getInt("upload_current_day", 0));
        assertFalse(prefs.contains("daily_show_ad"));
        assertFalse(prefs.contains("daily_click_ad"));
        assertFalse(prefs.contains("daily_req_ad_filled"));
        // ad_show_max is read from preferences, while the request and click caps fall back to 200
        // and 20 when unset.
        assertEquals(9, AdManager.adShowMax);
        assertEquals(200, AdManager.adRequestMax);
        assertEquals(20, AdManager.adClickMax);
        assertTrue(AdManager.ready);
        // Once ready is true, getInstance returns the stored instance itself.
        AdManager.instance = manager;
        assertSame(manager, AdManager.getInstance(app));
    }

    @Test
    public void theConfigInterleavesSourcesAndDropsBanners() throws Exception {
        // With priority fb_admob, the parsed order is the fb ad, then the admob ads, then zmob,
        // and the banner cy3 is dropped.
        writeConfig("{\"ad_priority_source\":\"fb_admob\",\"ads\":\"["
                + (ad("admob", "cy1", "interstitial", "ca_1") + "," + ad("admob", "cy2", "interstitial", "ca_2") + ","
                + ad("admob", "cy3", "banner", "ca_3") + "," + ad("zmob", "cy4", "interstitial", "3") + ","
                + ad("fb", "cy5", "interstitial", "f1")).replace("\"", "\\\"") + "]\"}");
        AdManager manager = new AdManager(app);
        AdConfigStore.setup(app);
        manager.parseAdConfig(app);
        // The pids come out with slashes where the config had underscores, so "ca_1" becomes
        // "ca/1".
        assertEquals("fb:f1 admob:ca/1 admob:ca/2 zmob:3", sources((ArrayList<?>) manager.adList));
        // Four places remain after the banner's place is dropped.
        assertEquals(4, ((java.util.HashMap<?, ?>) manager.adsByPlace).size());
        assertFalse(((java.util.HashMap<?, ?>) manager.adsByPlace).containsKey("cy3"));
    }

    @Test
    public void aHouseAdShowsUntilTheDailyShowCap() throws Exception {
        // With the daily show cap at 1, exactly one house-ad show is allowed.
        prefs.edit().putInt("ad_show_max", 1).putInt("ad_ourapp_showout_ramdon_factor", 1).commit();
        writeConfig("{\"ads\":\"[" + ad("zmob", "cy1", "interstitial", "2").replace("\"", "\\\"") + "]\"}");
        AdManager manager = new AdManager(app);
        AdConfigStore.setup(app);
        manager.parseAdConfig(app);
        RecommendAdItem house = (RecommendAdItem) ((ArrayList<?>) manager.adList).get(0);
        // A house ad with no apps is not loaded; adding one app gives it something to show.
        assertFalse(house.isLoaded());
        RecommendApp app1 = new RecommendApp();
        app1.name = "com.example.game";
        house.apps.add(app1);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null ad the manager picks one itself, starts AppRecommendActivity with the app as
        // extra_data and counts one daily show.
        manager.showAd(null, activity, new FrameLayout(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppRecommendActivity.class.getName(), started.getComponent().getClassName());
        assertSame(app1, started.getSerializableExtra("extra_data"));
        assertEquals(1, AdManager.getCounter(activity, "daily_show_ad"));

        // At the cap, selectAd returns null and showAd starts nothing.
        assertNull(manager.selectAd(activity));
        manager.showAd(null, activity, new FrameLayout(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
