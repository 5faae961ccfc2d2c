/*
 * Checks the memory-boost widgets on the home screen: a tap kills background processes, shows a
 * popup with the memory freed and, on the first clean only, offers to make the launcher the
 * default home. setUp marks the welcome guide done, makes the window visible and lets the widgets'
 * first refresh run. It then fakes one running service with a quarter of total memory free. The
 * AsyncTask executor is replaced so background work runs on the main looper 100 ms later, after
 * free memory has been raised to half, so a clean frees a quarter of total memory; tearDown
 * restores the executor.
 */
package com.quadevia.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boost.BoostPopupDialog;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.dialog.SetDefaultLauncherDialog;
import com.quadevia.launcher.util.ProcessUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import newer.galaxy.note.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class BoostWidgetTest {
    private Launcher launcher;
    private ShadowActivityManager activityManager;
    /**
     * Total memory as ProcessUtil reads it; every free-memory value below is a fraction of this.
     */
    private final long total = ProcessUtil.getTotalMemorytoLong();

    @Before
    public void setUp() {
        // The welcome guide is done: the home screen shows.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_recommend_wallpaper", false).commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Robolectric leaves the window's visibility at GONE; the system tells the views it shows.
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // The widgets' own refresh runs a second after they show; the user taps later than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The shadow ActivityManager supplies the running services and memory info, and records
        // which package was killed.
        activityManager = shadowOf(launcher.getSystemService(ActivityManager.class));
        // One third-party service with no flags, the process each clean is expected to kill.
        activityManager.setServices(Collections.singletonList(service("com.example.music", 0)));
        // A quarter free means three quarters used before the clean.
        setAvailable(total / 4);
        // The background work runs a moment later, and the killed processes give back a quarter of memory.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Memory is raised just before the task runs, so the task sees a quarter of total
            // freed; with 4 GiB total that is 1 GiB.
            setAvailable(total / 2);
            task.run();
        }, 100));
    }

    @After
    public void tearDown() {
        // Restores the normal executor so later tests are not run through this test's main-looper
        // hook.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** A running service of an installed app with the given ApplicationInfo flags. */
    private ActivityManager.RunningServiceInfo service(String packageName, int flags) {
        // The package is installed so that the kill logic can look up its ApplicationInfo flags.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.flags = flags;
        shadowOf(launcher.getPackageManager()).installPackage(app);
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        // The process name equals the package name, which lets a test pass the launcher's own
        // ":remote" process.
        service.process = packageName;
        service.service = new ComponentName(packageName, packageName + ".Service");
        service.flags = flags;
        return service;
    }

    private void setAvailable(long available) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = available;
        activityManager.setMemoryInfo(memory);
    }

    /**
     * Looks only at the direct children of each workspace page and returns the first one of the
     * type; a widget nested deeper is not found.
     */
    private <T extends View> T widget(Class<T> type) {
        for (int p = 0; p < launcher.getWorkspace().getChildCount(); p++) {
            ViewGroup page = (ViewGroup) launcher.getWorkspace().getPageAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (type.isInstance(page.getChildAt(i))) return type.cast(page.getChildAt(i));
            }
        }
        // Throws AssertionError with the missing type's name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName() + " on the workspace");
    }

    private String popupMessage() {
        // Scans every dialog shown so far and returns the message text of the first
        // BoostPopupDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BoostPopupDialog) {
                return ((TextView) dialog.findViewById(R.id.boost_popup_message)).getText().toString();
            }
        }
        throw new AssertionError("no boost popup");
    }

    private String freed(float degrees) {
        // Turns an arc angle into the expected message: degrees/360 of total bytes, shifted right
        // by 20 to get megabytes. Example: 90 degrees of 4 GiB is 1 GiB, which gives 1024.
        return launcher.getString(R.string.cleaner_widget_toast_have_release, (int) (degrees / 360f * total) >> 20);
    }

    @Test
    public void tappingTheBoostWidgetKillsBackgroundProcessesAndShowsTheMemoryFreed() {
        ClearViewIconCircle circle = widget(ClearViewIconCircle.class);
        // A second home activity means the launcher is not the default home, so the first clean
        // offers to make it the default.
        ResolveInfo otherHome = new ResolveInfo();
        otherHome.activityInfo = new ActivityInfo();
        otherHome.activityInfo.packageName = "com.example.home";
        otherHome.activityInfo.name = "com.example.home.Home";
        otherHome.priority = 100;
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), otherHome);
        circle.findViewById(R.id.clear_view).performClick();
        // Ten seconds is enough for the 100 ms task and for whatever the widget posts after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // getBackgroundPackage reports the package last passed to killBackgroundProcesses.
        assertEquals("com.example.music", activityManager.getBackgroundPackage());
        // 90 degrees is a quarter of the circle, matching the quarter of memory the executor
        // frees.
        assertEquals(freed(90f), popupMessage());
        // By the end, the boost ripple overlay is gone from the DragLayer.
        assertNull(launcher.getDragLayer().findViewById(R.id.boost_ripple));

        // Not the default home yet: the first clean offers it, and Go opens the system's choice.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SetDefaultLauncherDialog);
        offer.findViewById(R.id.set_default_go).performClick();
        assertFalse(offer.isShowing());
        // Go closes the offer and starts the home settings screen by action.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        // A second clean reports again but does not offer again.
        ShadowDialog.reset();
        circle.findViewById(R.id.clear_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Free memory stays at half before and after this task, so nothing is freed and the
        // "nothing to release" message shows.
        assertEquals(launcher.getString(R.string.cleaner_widget_toast_have_nothing_to_release), popupMessage());
        // The latest dialog is the popup itself, so no second default-home offer followed it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BoostPopupDialog);
    }

    @Test
    public void tappingTheRocketKillsBackgroundProcessesAndShowsTheMemoryFreed() {
        RocketClearViewIcon rocket = widget(RocketClearViewIcon.class);
        rocket.findViewById(R.id.clear_view_rocket).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals("com.example.music", activityManager.getBackgroundPackage());
        assertEquals(freed(90f), popupMessage());
    }

    @Test
    public void theRocketRefreshesOnItsBroadcast() {
        RocketClearViewIcon rocket = widget(RocketClearViewIcon.class);
        // Half free means half used, which maps to 180 degrees of the rocket's arc.
        setAvailable(total / 2);
        // setPackage makes the broadcast explicit to the launcher's own package.
        launcher.sendBroadcast(new Intent("newer.galaxy.note.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA")
                .setPackage(launcher.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // usedAngle is the used share of memory times 360.
        assertEquals(180f, rocket.usedAngle, 0.01f);
    }

    @Test
    public void plainSystemAppsAndTheLauncherItselfAreSparedButUpdatedSystemAppsAreNot() {
        // The launcher's own ":remote" process and a plain system app are both spared, so no kill
        // is recorded.
        activityManager.setServices(Arrays.asList(service(launcher.getPackageName() + ":remote", 0),
                service("com.android.phone", ApplicationInfo.FLAG_SYSTEM)));
        ProcessUtil.killAllProcess(launcher);
        assertNull(activityManager.getBackgroundPackage());

        // A system app that has been updated counts as killable and is the package recorded.
        activityManager.setServices(Collections.singletonList(
                service("com.android.chrome", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)));
        ProcessUtil.killAllProcess(launcher);
        assertEquals("com.android.chrome", activityManager.getBackgroundPackage());
    }
}
