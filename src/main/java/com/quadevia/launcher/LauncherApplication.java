/*
 * Sets up the launcher process at startup. onCreate stores the singleton, wraps the default crash
 * handler, registers itself for activity callbacks, sets storage roots and store settings, and
 * picks flags and remote bases for each launcher variant. initializeApplication does the heavier
 * per-process setup. It finds the current process name and gives secondary processes their own
 * WebView data directory. In the main process it rewrites preferences, reschedules a periodic job
 * and builds the DIY wallpaper paths. Every process then loads ad-related flags and static
 * resources.
 */
package com.quadevia.launcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadSystemException;
import android.os.Environment;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.ads.AudienceNetworkAds;
import com.quadevia.launcher.alive.AliveJobService;
import com.quadevia.launcher.color.hao;
import com.quadevia.launcher.folder.FolderIcon;
import com.quadevia.launcher.util.ActivityThreadHCallbackProxy;
import com.quadevia.launcher.util.OsUtil;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.live2dndk.setting.AssistantSetting;
import com.welrovan.live2dndk.store.AssistantActivityMain;
import com.welrovan.live2dndk.utils.AdvertisingIdUtil;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.config.ThemeConfigService;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import unnamed.Configs;
import unnamed.DiyPaths;
import unnamed.LaunchTask;
import unnamed.MagicFingerPrefs;
import unnamed.AdManager;
import unnamed.SharedPrefs;
import unnamed.ArgChecks;
import unnamed.TaskRunner;
import unnamed.AppLogger;

@HiltAndroidApp(Application.class)
public class LauncherApplication extends Hilt_LauncherApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Process-wide singleton. onCreate sets it before any other work, and initializeApplication
     * reads it through the preference calls, so it must not run before onCreate has assigned it.
     */
    static LauncherApplication mInstance = null;
    /**
     * Cache for getSDCardPath. It is filled only when external storage reports mounted.
     */
    private static String SDCARD_PATH = "";

    public static boolean DISABLE_ALL_APPS = false;

    @ApplicationContext
    public Context context;

    /**
     * Root of the app-specific external files directory. It stays empty when that directory is
     * unavailable.
     */
    public static String ROOT_PATH = "";

    public static void initializeApplication(final LauncherApplication app) {

        // Finds this process's name by matching its pid against the running process list. The name
        // stays null when the list is null or has no match.
        final int pid = Process.myPid();
        String processName = null;
        final ActivityManager activityManager = (ActivityManager)(app.getSystemService(Context.ACTIVITY_SERVICE));
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses)
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
        }

        AdManager.appId="ca-app-pub-0000000000000000~0000000000";

        // A secondary process with a known name gets its own WebView data directory suffix on P
        // and later, since processes cannot share one. A null name is treated as the main process
        // and takes the else branch.
        if (!app.getPackageName().equals(processName) && processName != null) {
            if (Utilities.ATLEAST_P) {
                WebView.setDataDirectorySuffix(processName);
            }
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.mInstance);
            int primary = sharedPreferences.getInt("key_primary_version", -1);
            // A missing key reads as -1, so a fresh install runs this block. A stored 42 also runs
            // it, while a stored 40 skips it.
            if (primary > 41 || primary <= 0) {
                app.getSharedPreferences("launcher.pref.launcher.prefs", Context.MODE_PRIVATE).edit().putBoolean("EMPTY_DESKTOP_DATABASE_CREATED", true).commit();
                Context context = LauncherApplication.mInstance;

                int JOB_ID = AliveJobService.JOB_ID;
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    List<JobInfo> inf = jobScheduler.getAllPendingJobs();
                    // Cancels any pending job with id 1010 before scheduling a new one under the
                    // same id.
                    for (JobInfo info : inf) {
                        if(info.getId() == 1010){
                            jobScheduler.cancel(1010);
                            break;
                        }
                    }
                    JobInfo pInfo;
                    JobInfo.Builder builder = new JobInfo.Builder(1010, new ComponentName(context, AliveJobService.class));
                    builder.setRequiredNetworkType(
                            JobInfo.NETWORK_TYPE_ANY);
                    builder.setPersisted(true);
                    builder.setRequiresCharging(false);
                    // The period is 60 × 60 × 1000 × 2 = 7,200,000 ms, or two hours. setPersisted
                    // keeps the job across reboots.
                    builder.setPeriodic(60*60*1000L*2);
                    pInfo = builder.build();
                    try {
                        jobScheduler.schedule(pInfo);
                    } catch (Exception e) {
                    }
                }

                PreferenceManager.getDefaultSharedPreferences(LauncherApplication.mInstance).edit().putBoolean("pref_allowRotation", false).commit();
                // Stores a timestamp 7,080,000 ms (118 minutes) before now under the popup-ad
                // counter keys.
                SharedPrefs.of(LauncherApplication.mInstance).setTimestamp(System.currentTimeMillis() - 7080000L, "launcher_extra_pre_name", "show_popup_ad_times");

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.mInstance);
                // nextInt(100) returns 0 to 99, so values 0 to 9 set the flag to true, about a 10%
                // chance. Every other draw writes false.
                if(new Random().nextInt(100) < 10){
                    prefs.edit().putBoolean("prime_random_free", true).commit();
                } else {
                    prefs.edit().putBoolean("prime_random_free", false).commit();
                }
            }

            Context context = LauncherApplication.mInstance;
            // Unlike the check above, a missing key defaults to 0 here, which still passes the ≤
            // 43 test.
            if (Utilities.IS_ANIME_LAUNCHER && PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", 0) <= 43){
                AssistantSetting.setPrefAssistantDownload(app, "Lotus", false);
            }

            if (app.getPackageName().equals(processName) || processName == null) {
                AudienceNetworkAds.initialize(app);
            }
            if (!Utilities.ATLEAST_OREO) ActivityThreadHCallbackProxy.tryHookActityThreadH();

            String diypathInner = DiyPaths.diyRootPath;
            File dir = app.getExternalFilesDir(null);
            if (dir != null) {
                // Every DIY path derives from the app-specific external directory. For example, a
                // dir of "/x" gives the root "/x/.ThemePlay/wallpaper/diyWallpaper/" and the
                // config file "/x/.ThemePlay/wallpaper/diyWallpaper/diywallpaper_cfg_new". If dir
                // is null, the existing DiyPaths values are kept.
                diypathInner = dir.getPath()+"/.ThemePlay/wallpaper/diyWallpaper/";
                DiyPaths.diyRootPath = diypathInner;
                DiyPaths.diyWallpaperCfgPath = diypathInner + "diywallpaper_cfg_new";
                DiyPaths.stickerCfgPath = DiyPaths.diyRootPath + "sticker_cfg";
                DiyPaths.dynamicPicPath = DiyPaths.diyRootPath + "launcher_dynamic_pic";
                DiyPaths.diyJsonPath = DiyPaths.diyRootPath + "diyJson";
                DiyPaths.diyOriginalPath = DiyPaths.diyRootPath + "diyOriginal";
                DiyPaths.diyWallpaperPath = DiyPaths.diyRootPath + "diyWallpaper";
                DiyPaths.diyWallpaperStaticPath = DiyPaths.diyRootPath + "diyWallpaperStatic";
                DiyPaths.liveStickerZipPath = DiyPaths.diyRootPath + "/diyLiveStickerZip/";
                DiyPaths.liveStickerUnzipPath = DiyPaths.diyRootPath + "/diyLiveStickerUnZip/";
                DiyPaths.diyCropPath = DiyPaths.diyRootPath + "diyCrop";
                DiyPaths.diyStickerPath = DiyPaths.diyRootPath + "diySticker";
            }
        }

        AdvertisingIdUtil.getAdvertisingId(app.getApplicationContext());
        KKStoreTabHostActivity.primeUser = OsUtil.isPrimeUser(app);

        // initialize z
        InputStream zFromAssets = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // Reads the asset line by line and joins the lines without separators. The flag is
            // true when that text contains the package name with its dots removed, so
            // "com.quadevia.launcher" is matched as "comquadevialauncher". Any failure leaves the
            // flag at its previous value.
            zFromAssets = app.getAssets().open("z");
            inputStreamReader = new InputStreamReader(zFromAssets, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            String string;
            while ((string = bufferedReader.readLine()) != null) {
                stringBuffer.append(string);
            }
            String zStr = new String(stringBuffer);
            AdManager.packageInConfig = zStr.contains(app.getPackageName().replace(".",""));
        } catch (Exception e) {
        } finally {
            // Each stream closes in its own try, so a failure closing one does not stop the others
            // from closing.
            try {
                if (zFromAssets != null)
                    zFromAssets.close();
            } catch (Exception e) {
            }

            try {
                if (inputStreamReader != null)
                    inputStreamReader.close();;
            } catch (Exception e) {
            }

            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Exception e) {
            }
        }

        app.getApplicationContext();
        FolderIcon.initStatic();
        hao.initColor(app);
    }

    /**
     * A RuntimeException whose cause is DeadSystemException is logged and handled by
     * ArgChecks.verify() instead of reaching the previous handler. Every other throwable goes to
     * the previous handler. When there is none, it is dropped.
     */
    public static void handleUncaughtException(final Thread.UncaughtExceptionHandler oldHandler, final Thread thread, final Throwable ex) {
        if(ex instanceof RuntimeException && ex.getCause() instanceof DeadSystemException) {
            AppLogger.logger.log("LauncherApplication");
            ArgChecks.verify();
        } else if (oldHandler != null) {
            oldHandler.uncaughtException(thread, ex);
        }
    }

    public static LauncherApplication getContext() {
        return mInstance;
    }

    /**
     * Returns the cached path once a mounted check has succeeded. When storage is not mounted, it
     * returns the directory as a string without caching it, so later calls check the state again.
     */
    public static String getSDCardPath() {
        if (!TextUtils.isEmpty(SDCARD_PATH)) {
            return SDCARD_PATH;
        }
        boolean sdCardExist = TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
        if (sdCardExist) {
            SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return "" + Environment.getExternalStorageDirectory();
        }
        return SDCARD_PATH;
    }

    public static void setContext(final LauncherApplication context) {
        mInstance = context;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getTaskId();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getTaskId();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getTaskId();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getTaskId();
    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onCreate() {
        // Assigns mInstance immediately after super.onCreate, so that code reached through
        // getContext sees this instance.
        super.onCreate();
        PreferenceManager.getDefaultSharedPreferences(this);
        mInstance = this;

        // DeadSystemException exists only from Nougat onward, so the wrapping handler is installed
        // only on those versions. The previous default handler is captured first so it can be
        // chained.
        if (Utilities.ATLEAST_NOUGAT) {
            // Register exception handler
            Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(
                    (t, ex)-> handleUncaughtException(oldHandler, t, ex));
        }

        Configs.configUrl = "https://cfg.example/all_cfg.txt";

        registerActivityLifecycleCallbacks(this);

        // Store and editor roots are initialised only when the external files directory exists.
        // Otherwise ROOT_PATH stays empty.
        File dir = getExternalFilesDir(null);
        if (dir != null) {
            ROOT_PATH = dir.getPath();
            KKStoreTabHostActivity.initStore(this);
            EditInfoActivity.initRooPath(this, dir, "note_launcher");
        }

        TaskRunner.execute(new LaunchTask(28, this));
        // The chained assignment sets both prime flags from a single OsUtil check.
        AssistantActivityMain.IS_PRIME = MagicFingerPrefs.isPrime = OsUtil.isPrimeUser(this);
        // If both variant flags were true, the 4D settings win, because the Galaxy A branch is an
        // else-if.
        if (Utilities.IS_4D_LAUNCHER){
            MagicFingerPrefs.baseUrl = "https://res.example/new4d/";
            ThemeConfigService.configPrefix = "n_4";
        }else if (Utilities.IS_GALAXY_A){
            ThemeConfigService.configPrefix = "n_a";
            MagicFingerPrefs.baseUrl = "https://res.example/newa/";
        }

        if (Utilities.IS_ANIME_LAUNCHER) {
            KKStoreTabHostActivity.storeType = "Anime";
            KKStoreTabHostActivity.storeName = "Anime";
        }
    }
}
