/*
 * Checks what LauncherApplication's startup leaves behind: the static context, the storage paths,
 * the scheduled periodic job, the rotation preference it writes, and a Launcher whose workspace
 * sits inside the drag layer. The other tests check three more things. A secondary process writes
 * none of the first-start preferences. getSDCardPath caches its value only while storage is
 * mounted. handleUncaughtException forwards every crash except a dead-system one to the previous
 * handler. Tests that read startup state first wait for TaskRunner.
 */
package com.quadevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.DiyPaths;
import unnamed.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Waits on the future of an empty task so the startup work queued on TaskRunner before it has
     * had its turn.
     */
    private static void awaitStartup() throws Exception {
        TaskRunner.submit(() -> { }, null).get();
    }

    @Test
    public void startUpTakesEffectAndTheLauncherShows() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        awaitStartup();
        assertEquals(app, LauncherApplication.getContext());
        // Both paths are derived from the app's external files dir, and stickerCfgPath is built on
        // diyRootPath.
        String external = app.getExternalFilesDir(null).getPath();
        assertEquals(external + "/.ThemePlay/wallpaper/diyWallpaper/", DiyPaths.diyRootPath);
        assertEquals(DiyPaths.diyRootPath + "sticker_cfg", DiyPaths.stickerCfgPath);
        assertEquals(external, LauncherApplication.ROOT_PATH);

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // 2 * 60 * 60 * 1000 ms is a two-hour repeat interval.
        JobInfo job = scheduler.getPendingJob(1010);
        assertNotNull(job);
        assertEquals(2 * 60 * 60 * 1000L, job.getIntervalMillis());
        // The default true is returned only when the key is absent, so false proves that startup
        // wrote it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_allowRotation", true));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(launcher.getWindow().getDecorView().isShown());
        assertEquals(View.VISIBLE, launcher.getWorkspace().getVisibility());
        assertTrue(launcher.getDragLayer().indexOfChild(launcher.getWorkspace()) >= 0);
    }

    @Test
    public void aSecondaryProcessSkipsTheFirstStartWork() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        awaitStartup();
        // Clearing first means any preference found afterwards can only come from the
        // initializeApplication call below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // The only reported process has the ":remote" suffix and this pid, so the application
        // finds itself running in a secondary process.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
        LauncherApplication.initializeApplication(app);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("pref_allowRotation"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("prime_random_free"));
    }

    @Test
    public void theSdCardPathIsCachedOnlyWhileMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String unmounted = LauncherApplication.getSDCardPath();
        // While removed, the result is the directory's path, not cached. Once mounted, it is
        // cached, so removing storage again still returns the mounted absolute path.
        assertEquals("" + Environment.getExternalStorageDirectory(), unmounted);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String mounted = LauncherApplication.getSDCardPath();
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), mounted);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(mounted, LauncherApplication.getSDCardPath());
    }

    @Test
    public void onlyADeadSystemCrashIsKeptFromThePreviousHandler() {
        Throwable[] seen = new Throwable[1];
        Thread.UncaughtExceptionHandler old = (t, e) -> seen[0] = e;
        // A RuntimeException caused by DeadSystemException never reaches the old handler. Any
        // other throwable is forwarded to it unchanged.
        LauncherApplication.handleUncaughtException(old, Thread.currentThread(),
                new RuntimeException(new android.os.DeadSystemException()));
        assertEquals(null, seen[0]);
        IllegalStateException other = new IllegalStateException();
        LauncherApplication.handleUncaughtException(old, Thread.currentThread(), other);
        assertEquals(other, seen[0]);
        
    }
}
