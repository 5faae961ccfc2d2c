package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/* library members and screens of other features, absent from this build
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.slice.widget.SliceView;
import androidx.viewpager.widget.ViewPager;

import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.material.widget.Switch;
*/
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import newer.galaxy.note.launcher.R;

/**
 * One Runnable class for many jobs. kind picks the job, and target is cast to the type that job
 * expects; a mismatch throws ClassCastException.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /* kind 20 constructor and kind 11 binding: types absent from this build
    public RunnableTask(BillingClientCore target, BillingCallback extra) {
        // This constructor always builds the kind 20 billing error task.
        this.kind = 20;
        this.target = target;
    }

    private void bindWhenAttached() {
        synchronized(this) {
            DataBindingBase.access$202((DataBindingBase)this.target);
        }

        DataBindingBase._access$300();
        // Bindings run only on an attached root. Otherwise the reattach listener is removed and
        // re-added, so it is registered once.
        if(((DataBindingBase)this.target).mRoot.isAttachedToWindow()) {
            ((DataBindingBase) this.target).executePendingBindings();
        } else {
            ((DataBindingBase) this.target).mRoot.removeOnAttachStateChangeListener(
                    DataBindingBase.ROOT_REATTACHED_LISTENER);
            ((DataBindingBase)this.target).mRoot.addOnAttachStateChangeListener(DataBindingBase.ROOT_REATTACHED_LISTENER);
        }
    }
    */

    @Override
    public final void run() {
        int kind = this.kind;
        switch(kind) {
            case 0:
                ((SharedPreferences.Editor)this.target).remove("pref_override_icon_shape").commit();
                return;
            /* kinds 1 to 13 left out: absent from this build
            case 1: {
                ((RippleView)this.target).invalidate();
                return;
            }
            case 2: {
                SliceRowView slicerowview = (SliceRowView)this.target;
                slicerowview.update();
                // Cleared only after update() returns.
                slicerowview.updatePending = false;
                return;
            }
            case 3: {
                // O has its data cleared only when it is a SuggestionsAdapter.
                if(((SearchView)this.target).O instanceof SuggestionsAdapter) {
                ((SearchView)this.target).O.setData(null);
                }

                return;
            }
            case 4: {
                SliceView sliceview = (SliceView)this.target;
                SliceExpiry expiry = sliceview.e;
                if(expiry != null && expiry.isExpired()) {
                    sliceview.b.setShowLastUpdated(true);
                    sliceview.b.setSliceContent(sliceview.a);
                }

                // Reposts itself every 60 seconds whether or not the slice had expired.
                sliceview.d.postDelayed(((Runnable)this), 60000L);
                return;
            }
            case 5: {
                Switch switchView = (Switch)this.target;
                int i = Switch.I;
                // Elapsed uptime since w divided by x, capped at 1.0. For example, 50 ms into a
                // 200 ms span gives 0.25.
                float progress = Math.min(1.0f, ((float)(SystemClock.uptimeMillis() - switchView.w)) / switchView.x);
                float interpolation = switchView.p.getInterpolation(progress);
                boolean flag = switchView.r;
                float y = switchView.y;
                switchView.n = flag ? MathUtils.blend(1.0f, interpolation, y, interpolation) : (1.0f - interpolation) * y;
                // e() is called once the span has ended.
                if(progress == 1.0f) {
                    switchView.e();
                }

                if(switchView.d) {
                    if(switchView.getHandler() != null) {
                        // The next step runs 16 ms later, about 60 per second. With no handler
                        // attached, e() is called instead.
                        switchView.getHandler().postAtTime(switchView.H,
                                SystemClock.uptimeMillis() + 16L);
                    } else {
                        switchView.e();
                    }
                }

                switchView.invalidate();
                return;
            }
            case 6: {
                // Drains tasks until nextTask() returns null. Only the fetch holds the scheduler
                // lock; tasks run outside it.
                while(true) {
                    TaskScheduler scheduler = (TaskScheduler)this.target;
                    ScheduledTask task;
                    synchronized(scheduler) {
                        task = scheduler.nextTask();
                    }

                    if(task == null) {
                        return;
                    }

                    TaskGroup queue = task.queue;
                    // Throws NullPointerException when the task has no queue.
                    queue.getClass();

                    TaskScheduler runner = (TaskScheduler)this.target;
                    // Timing is measured only when FINE logging is on. Otherwise start is -1 and
                    // is never read.
                    boolean loggable = TaskScheduler.LOGGER.isLoggable(Level.FINE);
                    long start;
                    if(loggable) {
                        start = System.nanoTime();
                        AppUtils.logTaskEvent(task, queue, "starting");
                    } else {
                        start = -1L;
                    }

                    try {
                        TaskScheduler.runTask(runner, task);
                    } catch(Throwable th) {
                        try {
                            ((ThreadPoolExecutor)runner.backend.executor).execute(this);
                            throw th;
                        } finally {
                            if(loggable) {
                                AppUtils.logTaskEvent(task, queue, "failed a run in ".concat(
                                        AppUtils.formatDuration(System.nanoTime() - start)));
                            }
                        }
                    }

                    if(loggable) {
                        AppUtils.logTaskEvent(task, queue,
                                "finished run in ".concat(
                                        AppUtils.formatDuration(System.nanoTime() - start)));
                    }
                }
            }
            case 7: {
                ((ThemeApplyActivity)((HostRef)this.target).host).refresh();
                return;
            }
            case 8: {
                ThemeEachCategoryActivity categoryActivity =
                        (ThemeEachCategoryActivity)this.target;
                int state = ThemeEachCategoryActivity.STATE;
                Dialog progressDialog = categoryActivity.progressDialog;
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }

                ArrayList items = categoryActivity.items;
                if(items != null) {
                    // The timeout toast shows only for an empty list, not a null one. Length 0 is
                    // Toast.LENGTH_SHORT.
                    if(items.size() <= 0) {
                        WidgetGroup.makeToast(
                                categoryActivity,
                                "Time out, please check later",
                                0).show();
                    }
                }

                return;
            }
            case 9: {
                ((Toolbar)this.target).v();
                return;
            }
            case 10: {
                VideoSelectorActivity selectorActivity =
                        (VideoSelectorActivity)((HostRef)this.target).host;
                ArrayList videoList = selectorActivity.videoList;
                if(videoList != null) {
                    if(!videoList.isEmpty()) {
                        ArrayList currentList = selectorActivity.videoList;
                        if(currentList != null && !currentList.isEmpty()) {
                            new LinearLayoutManager();
                            throw null;
                        }

                        VideoItem firstItem = (VideoItem)selectorActivity.videoList.get(0);
                    }
                }

                return;
            }
            case 11:
                bindWhenAttached();
                return;
            case 12:
                ((StateUpdater)this.target).setState(0);
                return;
            case 13:
                ((ViewPager)this.target).setScrollState(0);
                ((ViewPager)this.target).populate();
                return;
            */
            case 14: {
                Wallpaper3dPreview preview = (Wallpaper3dPreview)((ClickHandler)this.target).target;
                // Set before starting the system live wallpaper picker for LiveWallpaperService.
                preview.pendingSet = true;
                preview.startActivity(
                        new Intent(
                                "android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                                .putExtra(
                                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                        new ComponentName(
                                                preview.appContext,
                                                LiveWallpaperService.class))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            // The background image is hidden and takes no layout space.
            case 15:
                ((Wallpaper3dPreview)this.target).backgroundImage.setVisibility(View.GONE);
                return;
            /* kind 16 left out: absent from this build
            case 16: {
                WallpaperLocalView localView = (WallpaperLocalView)this.target;
                Context context = localView.context;

                ArrayList themes = localView.themes;
                // Clearing the list rather than replacing it keeps a rerun from duplicating
                // themes.
                if(themes != null) {
                    themes.clear();
                } else {
                    localView.themes =
                            new ArrayList();
                }

                // Five theme sources are queried in order. An exception or OutOfMemoryError
                // abandons the rest but keeps the themes already added.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    localView
                            .addThemes(packageManager,
                                    packageManager.queryIntentActivities(
                                            new Intent("com.gau.go.launcherex.theme"),
                                            0));
                    localView
                            .addThemes(packageManager,
                                    packageManager.queryIntentActivities(
                                            new Intent("org.adw.launcher.THEMES"),
                                            0));
                    localView
                            .addThemes(packageManager,
                                    packageManager.queryIntentActivities(
                                            new Intent("com.oplus.launcher.themes"),
                                            0));
                    Intent iconPackIntent =
                            new Intent("android.intent.action.MAIN");
                    iconPackIntent
                            .addCategory("com.fede.launcher.THEME_ICONPACK");
                    localView
                            .addThemes(packageManager,
                                    packageManager.queryIntentActivities(
                                            iconPackIntent,
                                            0));
                    Intent themeIntent = new Intent(
                            "android.intent.action.MAIN");
                    themeIntent.addCategory(
                            "com.anddoes.launcher.THEME");
                    localView
                            .addThemes(packageManager,
                                    packageManager.queryIntentActivities(
                                            themeIntent,
                                            0));
                } catch (Exception | OutOfMemoryError e) {
                }

                for (ThemeInfo theme : (ArrayList<ThemeInfo>)localView.themes) {
                    InputStream inputStream = null;
                    BufferedOutputStream bufferedStream = null;
                    FileOutputStream fileStream = null;
                    try {
                        Resources resources = context.createPackageContext(
                                theme.packageName,
                                Context.CONTEXT_IGNORE_SECURITY).getResources();
                        int nameId = resources.getIdentifier(
                                "theme_wallpaper",
                                "string",
                                theme.packageName);
                        // getIdentifier returns 0 when the resource is missing, and such themes
                        // are skipped.
                        if(nameId <= 0) {
                            continue;
                        }

                        // The string resource holds the name of the drawable to copy.
                        int drawableId = resources.getIdentifier(
                                resources.getString(nameId),
                                "drawable",
                                theme.packageName);
                        if(drawableId <= 0) {
                            continue;
                        }

                        inputStream = resources.openRawResource(drawableId);
                        // Overwrites the file at wallpaperPath.
                        fileStream = new FileOutputStream(new File(theme.wallpaperPath));
                        bufferedStream = new BufferedOutputStream(fileStream);
                        // copy byte by byte; once under 1024 bytes are available, read to the end
                        while(inputStream.available() >= 1024) {
                            bufferedStream.write(inputStream.read());
                        }

                        int read;
                        while((read = inputStream.read()) != -1) {
                            bufferedStream.write(read);
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    } catch(Throwable th) {
                        ResultUtil.closeInput(inputStream);
                        ResultUtil.closeOutput(bufferedStream);
                        ResultUtil.closeOutput(fileStream);
                        throw th;
                    }

                    ResultUtil.closeInput(inputStream);
                    ResultUtil.closeOutput(bufferedStream);
                    ResultUtil.closeOutput(fileStream);
                }

                return;
            }
            */
            case 17: {
                wallpaper3dStoreMain storeMain = (wallpaper3dStoreMain)((TaskRunner2)this.target)
                        .target;
                AsyncTask loadTask = storeMain.loadTask;
                if(loadTask != null) {
                    // Only a running task that is not already cancelled gets cancelled, with
                    // interruption.
                    if(!loadTask.isCancelled()) {
                        if(storeMain.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                            storeMain.loadTask
                                    .cancel(true);
                        }
                    }
                }

                DialogHolder loadingDialog = storeMain.loadingDialog;
                if(loadingDialog != null) {
                    Dialog dialog = loadingDialog.dialog;
                    boolean showing = false;
                    if(dialog != null) {
                        showing = dialog.isShowing();
                    }

                    if(showing) {
                        wallpaper3dStoreMain
                                .dismissLoading(storeMain);
                    }
                }

                Toast toast = Toast.makeText(
                        storeMain,
                        R.string.network_fail,
                        Toast.LENGTH_LONG);

                int sdk = Build.VERSION.SDK_INT;
                // fixToast is applied only on API levels 24 and 25.
                if(sdk == 24 || sdk == 25) {
                    WidgetGroup.fixToast(toast);
                }

                toast.show();
                return;
            }
            /* kinds 18 to 21 and the app-set-id default left out: absent from this build
            case 18: {
                ((ApiConnection)this.target).handlePending();
                return;
            }
            case 19: {
                ApiClient client = ((ApiConnection)((ConnectionCallback)this.target).connection).client;
                client
                        .disconnect(client.getClass().getName().concat(
                                " disconnecting because it was signed out."));
                return;
            }
            case 20:
                ((BillingClientCore)this.target).notifyError(24, 3, BillingResults.ERROR_RESULT);
                return;
            case 21: {
                BillingServiceConnection connection = (BillingServiceConnection)this.target;
                // Exceptions from the listener are logged, not propagated.
                try {
                    ((BillingClientCore)connection.client).stateListener.onBillingServiceDisconnected();
                } catch(Throwable th) {
                    BillingLog.logError("BillingClient");
                }

                return;
            }
            default: {
                Context context = ((AppSetIdStore)this.target).context;
                // -1 means no recorded use, and then the ID never expires here.
                long lastUsed = AppSetIdStore.preferences(context).getLong(
                        "app_set_id_last_used_time", -1L);
                long expiry;
                // the ID expires 390 days after it was last used
                if(lastUsed != -1L) {
                    expiry = lastUsed + 33696000000L;
                } else {
                    expiry = -1L;
                }

                // An expired ID and its timestamp are removed by separate commits. Each failure is
                // only logged.
                if(expiry != -1L && System.currentTimeMillis() > expiry) {
                    if(!AppSetIdStore.preferences(context).edit().remove("app_set_id").commit()) {
                        String s = String.valueOf(context.getPackageName());
                        Log.e("AppSet", s.length() != 0
                                ? "Failed to clear app set ID generated for App ".concat(s)
                                : new String("Failed to clear app set ID generated for App "));
                    }

                    if(!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String s = String.valueOf(context.getPackageName());
                        Log.e("AppSet", s.length() != 0
                                ? "Failed to clear app set ID last used time for App ".concat(s)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                }

                return;
            }
            */
        }
    }
}
