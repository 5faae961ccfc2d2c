/*
 * Drives the launcher's first-run guide under Robolectric and checks what each page leaves behind:
 * saved preferences, a theme broadcast, home and lock wallpapers, started activities and the
 * workspace shortcuts. The page helper takes the topmost child of the DragLayer's parent as the
 * guide page. The tap helper clicks a view on that page and then runs the main looper for a
 * second, so posted page changes take effect before the next assertion. Before each test,
 * WallpaperSetter's static fields are reset by reflection, so one test's wallpaper state does not
 * reach the next. Wallpapers are written on a worker thread, so wallpaper checks poll instead of
 * idling the looper.
 */
package com.quadevia.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.guidepage.GuideEnableUsageAccessActivity;
import com.quadevia.launcher.wallpaperrecommendation.WallpaperRecommendationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import newer.galaxy.note.launcher.R;

import r8.WallpaperSetter;

@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideTest {
    /**
     * The application context gives the helpers WallpaperManager, the default shared preferences
     * and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** WallpaperSetter keeps the wallpaper it replaced; each test has its own. */
    @Before
    public void forgetTheLastTestsState() throws Exception {
        for (String field : new String[] {"sReplaced", "sReplacing"}) {
            // getDeclaredField throws if either name is missing, which fails setup for every test
            // in the class.
            Field f = WallpaperSetter.class.getDeclaredField(field);
            f.setAccessible(true);
            // The null target works because both fields are static: sReplacing goes back to false
            // and sReplaced to null.
            f.set(null, field.equals("sReplacing") ? (Object) false : null);
        }
    }

    /** The guide page over the DragLayer, or null when none shows. */
    private static View page(Launcher launcher) {
        // The guide page is added to the same parent as the DragLayer, after it, so the last child
        // is either the page or the DragLayer itself.
        ViewGroup root = (ViewGroup) launcher.getDragLayer().getParent();
        View last = root.getChildAt(root.getChildCount() - 1);
        // With no page showing, the last child is the DragLayer, and the helper returns null.
        return last == launcher.getDragLayer() ? null : last;
    }

    /** A tap on a view of the page; the ripple and the posted page changes run out. */
    private static void tap(Launcher launcher, int id) {
        // When no page shows or the id is absent, this throws NullPointerException, so the test
        // fails at the tap rather than at a later assertion.
        page(launcher).findViewById(id).performClick();
        // idleFor moves the paused main looper's clock on one second and runs every runnable that
        // falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Three taps pass the theme, assistant and wallpaper pages with their defaults; the assertion
     * stops the caller early if the pages come in another order.
     */
    private static void advanceToCommonApps(Launcher launcher) {
        tap(launcher, R.id.ripple_go);
        tap(launcher, R.id.ripple_go);
        tap(launcher, R.id.wallpaper_recommend_check);
        assertTrue(page(launcher) instanceof CommonAppRankView);
    }

    private Bitmap homeWallpaper() {
        // Returns the home-screen bitmap the shadow stored, or null when no system wallpaper has
        // been set.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** The theme's wallpaper is set on a worker thread once the theme page has closed. */
    private Bitmap awaitWallpaper(int which, int color) throws InterruptedException {
        // Up to 100 tries 50 ms apart, about five seconds in all, before returning null so the
        // caller's assertNotNull fails.
        for (int i = 0; i < 100; i++) {
            Bitmap bitmap = shadowOf(WallpaperManager.getInstance(app)).getBitmap(which);
            // Only the top-left pixel is compared, so an earlier wallpaper of another color keeps
            // the loop waiting.
            if (bitmap != null && bitmap.getPixel(0, 0) == color) return bitmap;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aFirstStartShowsTheGuidePageAfterPageAndASecondStartDoesNot() throws Exception {
        // setup() runs create, start and resume, so the first-start guide is already attached when
        // the activity is returned.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(page(launcher) instanceof ThemeChooseView);
        // The home screen stays hidden for as long as a guide page covers it.
        assertEquals(View.GONE, launcher.getDragLayer().getVisibility());

        tap(launcher, R.id.ripple_go);
        assertTrue(page(launcher) instanceof AssistantChooseView);
        tap(launcher, R.id.text2);
        tap(launcher, R.id.ripple_go);
        // The assistant choice is saved as JSON under pref_assistant_current; if nothing is
        // stored, the string is null and the JSONObject constructor throws.
        String assistant = PreferenceManager.getDefaultSharedPreferences(app).getString("pref_assistant_current", null);
        assertEquals("Iris", new JSONObject(assistant).optString("name"));
        assertTrue(page(launcher) instanceof WallpaperRecommendationView);
        tap(launcher, R.id.wallpaper_recommend_check);
        assertTrue(page(launcher) instanceof CommonAppRankView);
        assertEquals(View.GONE, launcher.getDragLayer().getVisibility());

        // Skipping the last page ends the guide and sets pref_first_recommend_wallpaper to false,
        // which the second start below reads.
        tap(launcher, R.id.guide_common_app_skip);
        assertNull(page(launcher));
        assertEquals(View.VISIBLE, launcher.getDragLayer().getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_first_recommend_wallpaper", true));

        // A second activity in the same test shares the application's preferences, so it finds the
        // guide already done and shows no page.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull(page(again));
        assertEquals(View.VISIBLE, again.getDragLayer().getVisibility());
    }

    @Test
    public void choosingAThemeBroadcastsItAndSetsItsWallpaperAfterThePageCloses() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Tapping the second theme image checks its checkbox, which makes that theme the one
        // applied.
        tap(launcher, R.id.iv_image2);
        assertTrue(((android.widget.CheckBox) page(launcher).findViewById(R.id.checkbox2)).isChecked());
        // The click is followed by 400 ms of idling rather than tap's full second, and the page
        // still closes and sends its broadcast within that time.
        page(launcher).findViewById(R.id.ripple_go).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent sent = null;
        // If several theme broadcasts were sent, the last one is the one checked.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("newer.galaxy.note.launcher.ACTION_APPLY_THEME".equals(intent.getAction())) sent = intent;
        }
        assertNotNull(sent);
        // The same theme package appears in the broadcast extra and in the saved preference.
        assertEquals("newer.galaxy.note.launcher.animal_bold_line", sent.getStringExtra("EXTRA_THEME_PKG"));
        assertEquals("newer.galaxy.note.launcher.animal_bold_line",
                PreferenceManager.getDefaultSharedPreferences(app).getString("pref_theme_package_name", null));
        // Both home and lock wallpapers are awaited, because the worker thread sets them only
        // after the page has closed.
        assertNotNull(awaitWallpaper(WallpaperManager.FLAG_SYSTEM, 0xFF8D6E63));
        assertNotNull(awaitWallpaper(WallpaperManager.FLAG_LOCK, 0xFF8D6E63));
        // The launcher's queue of delayed wallpaper runnables is empty once they have all run.
        assertTrue(launcher.delayApplyWallpaperRunnables.isEmpty());
    }

    @Test
    public void theWallpaperPageSetsTheRecommendedPictureOnOpeningAndAgainOnFinishing() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        tap(launcher, R.id.ripple_go);
        // Waiting here lets the theme's worker thread finish before the wallpaper page writes its
        // own picture.
        assertNotNull(awaitWallpaper(WallpaperManager.FLAG_SYSTEM, 0xFF3F51B5));
        tap(launcher, R.id.ripple_go);
        // The page opens on the recommended picture and sets it at once.
        assertEquals(0xFF00897B, homeWallpaper().getPixel(0, 0));
        // Choosing the current wallpaper puts back what WallpaperManager lets the app read (under
        // Robolectric nothing), so the page ends on the recommended picture chosen again.
        tap(launcher, R.id.current_text);
        // Switching back to the recommended picture before finishing brings the page back to its
        // starting choice.
        tap(launcher, R.id.recommend_text);
        Bitmap other = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Writing some other bitmap straight to the home wallpaper means the final check passes
        // only if finishing sets the recommended picture again.
        WallpaperManager.getInstance(app).setBitmap(other, null, true, WallpaperManager.FLAG_SYSTEM);
        tap(launcher, R.id.wallpaper_recommend_check);
        assertEquals(0xFF00897B, homeWallpaper().getPixel(0, 0));
        assertTrue(page(launcher) instanceof CommonAppRankView);
    }

    @Test
    public void withoutUsageAccessTheCommonAppsPageAsksForItAndBindsTheAppsOnceGranted() {
        // The controller is kept so the activity can be paused and resumed after usage access is
        // granted.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        advanceToCommonApps(launcher);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is refused through the shadow AppOpsManager before the check button is
        // tapped.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        tap(launcher, R.id.check_common_app_rank);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(page(launcher) instanceof CommonAppRankView);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the dialog's positive button posted before the started activities
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // Drains every started intent and records the class name for explicit intents and the
        // action for implicit ones: the settings screen is started by action, the guide activity
        // by component.
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        assertTrue(started.contains(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        assertTrue(started.contains(GuideEnableUsageAccessActivity.class.getName()));

        // A fake launchable app, with a MAIN/LAUNCHER activity and one minute in the foreground
        // during the last hour, becomes the one app the page can rank.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Inbox");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName("com.example.mail").setTotalTimeInForeground(60000)
                        .setFirstTimeStamp(now - 3600000).setLastTimeStamp(now).build());
        // Usage access is granted first, then a pause and resume makes the page notice the change
        // and bind the apps.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(page(launcher));
        assertEquals(View.VISIBLE, launcher.getDragLayer().getVisibility());
        // This static flag is set once the common-app shortcuts have been placed.
        assertTrue(CommonAppRankView.isSelectCommonShortcut);
        // The shortcuts container is the workspace's last child and holds one icon per ranked app,
        // here only the mail app.
        ViewGroup shortcuts = (ViewGroup) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getChildCount() - 1);
        assertEquals(1, shortcuts.getChildCount());
        shortcuts.getChildAt(0).performClick();
        // Tapping the one icon launches the mail app's activity by its component.
        assertEquals(mail, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
