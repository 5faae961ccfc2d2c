package unnamed;

import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
/* library members and screens of other features, absent from this build
import androidx.slice.widget.SliceView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
*/
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
/* weather screen, absent from this build
import com.weather.widget.CityInfo;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;
*/

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/* absent from this build
import rounded.corners.roundcorner.Views.RippleView;
*/

/**
 * One Runnable whose behaviour is picked by kind. The target must be the type that kind's branch
 * casts to, or run throws ClassCastException.
 */
public final class TaskRunner2 implements Runnable {

    public final int kind;
    public Object target;

    public TaskRunner2(int kind,Object target){
        this.kind = kind;
        this.target = target;
    }


    /**
     * The source argument is not stored, and kind is always 23.
     */
    /* kind 23 constructor left out: absent from this build
    public TaskRunner2(TaskSource source, TaskPayload payload) {
        this.kind = 23;
        this.target = payload;
    }
    */

    /**
     * Kind 25 reaches the default branch with a null target, so running it does nothing.
     */
    /* kind 25 constructor left out: absent from this build
    public TaskRunner2() {
        this.kind = 25;
    }
    */


    @Override
    public final void run() {
        switch (this.kind) {
            // Nothing happens until a result exists. A non-null value goes to the listeners, and a
            // null value means the result carries a failure.
            /* kinds 0 to 16 left out: absent from this build
            case 0: {
                ResultTask resultTask = (ResultTask) target;
                if (resultTask.result != null) {
                    TaskResult taskResult = resultTask.result;
                    Object obj = taskResult.value;
                    ResultTask owner = (ResultTask) target;
                    if (obj != null) {
                        synchronized (owner) {
                            // The loop walks a copy so a listener that adds or removes listeners
                            // during onResult does not break the iteration. The owner's lock is
                            // held for the whole pass.
                            for (ResultListener listener : new ArrayList<ResultListener>(owner.listeners)) {
                                listener.onResult(obj);
                            }
                        }
                        return;
                    }

                    ResultTask.notifyFailure(owner, taskResult.exception);
                    return;
                }
                return;
            }
            // This branch must run off the main thread. It posts the drawing to the main looper
            // and then blocks, so running it on the main thread would wait for a post that can
            // never run.
            case 1: {
                ViewSnapshot snapshot = (ViewSnapshot) target;
                View drawView = snapshot.view;
                WaitSignal signal = new WaitSignal();
                Holder holder = new Holder(22, false);
                new Handler(Looper.getMainLooper()).post(new ViewTask(drawView, holder, signal, 1));
                // blocks until the main thread has filled the holder
                signal.await();
                snapshot.bitmap = (Bitmap) holder.value;
                ((SnapshotTarget) snapshot.preview.target).bitmap = snapshot.bitmap;
                snapshot.ready = true;
                snapshot.capturing = false;
                return;
            }
            case 2: {
                MagicSurfaceView magicSurfaceView = ((SurfaceHolderRef) target).surfaceView;
                if (magicSurfaceView.b.a == null) {
                    magicSurfaceView.onPause();
                    return;
                }
                return;
            }
            case 3:
                for (StopListener listener : (ArrayList<StopListener>) PlaybackSession.getStopListeners((PlaybackSession) target)) {
                    if (listener != null) {
                        listener.onStop();
                    }
                }
                return;
            case 4: {
                // This branch keeps running tasks until no task with a live, unstopped session
                // remains, then marks the loop as not running and returns.
                UpdateLoop updateLoop = (UpdateLoop) target;
                WaitSignal signal = updateLoop.signal;
                while (true) {
                    ArrayList tasks = updateLoop.tasks;
                    AdapterCallback callback = updateLoop.lock;
                    boolean anyActive;
                    try {
                        // The task list is scanned and cleared under this lock, so code adding
                        // tasks must hold the same lock.
                        callback.lock();
                        anyActive = false;
                        for (int i2 = 0; i2 < tasks.size(); i2++) {
                            // Tasks are held weakly. A collected task or a stopped session does
                            // not keep the loop alive.
                            UpdateTask task = (UpdateTask) ((WeakReference) tasks.get(i2)).get();
                            if (task != null) {
                                PlaybackSession session = task.session;
                                if (!session.isStopped()) {
                                    if (PlaybackSession.getActiveFlag(session).get()) {
                                        task.run();
                                    }
                                    // An unstopped session whose active flag is off still counts,
                                    // so a paused session keeps the loop going without running its
                                    // task.
                                    anyActive = true;
                                }
                            }
                        }
                        if (!anyActive) {
                            tasks.clear();
                        }
                    } finally {
                        callback.unlock();
                    }
                    if (!anyActive) {
                        updateLoop.running = false;
                        return;
                    }
                    // For the first 100 ms after startTime the loop spins without waiting. After
                    // that, each pass waits on the signal.
                    if (System.currentTimeMillis() - updateLoop.startTime > 100) {
                        signal.await();
                        AdapterCallback signalLock = (AdapterCallback) signal.monitor;
                        signalLock.lock();
                        // Clearing ready and waiting under the signal's lock makes the next await
                        // block until a new signal arrives.
                        signal.ready = false;
                        signal.waiting = false;
                        signalLock.unlock();
                    }
                }
            }
            case 5: {
                MineWallpaperView mineWallpaperView = (MineWallpaperView) target;
                Context context = mineWallpaperView.context;
                ArrayList themeList = mineWallpaperView.themeList;
                // An existing list is emptied and reused rather than replaced.
                if (themeList != null) {
                    themeList.clear();
                } else {
                    mineWallpaperView.themeList = new ArrayList();
                }
                // Any exception or OutOfMemoryError stops the remaining queries, but themes
                // already added are kept.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent intent3 = new Intent("android.intent.action.MAIN");
                    intent3.addCategory("com.fede.launcher.THEME_ICONPACK");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(intent3, 0));
                    Intent intent4 = new Intent("android.intent.action.MAIN");
                    intent4.addCategory("com.anddoes.launcher.THEME");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(intent4, 0));
                } catch (Exception | OutOfMemoryError unused) {
                }

                for (ThemeInfo themeInfo : (ArrayList<ThemeInfo>) mineWallpaperView.themeList) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        // CONTEXT_IGNORE_SECURITY lets this app read the
                        // other package's resources.
                        Context createPackageContext = context.createPackageContext(themeInfo.packageName, Context.CONTEXT_IGNORE_SECURITY);
                        Resources resources = createPackageContext.getResources();
                        // A theme is skipped unless its "theme_wallpaper" string names a drawable
                        // in the same package. The continue still runs finally, which closes the
                        // null streams.
                        int identifier = resources.getIdentifier("theme_wallpaper", "string", themeInfo.packageName);
                        int identifier2;
                        if (identifier <= 0
                                || (identifier2 = resources.getIdentifier(resources.getString(identifier), "drawable", themeInfo.packageName)) <= 0) {
                            continue;
                        }
                        inputStream = resources.openRawResource(identifier2);
                        fileOutputStream = new FileOutputStream(new File(themeInfo.wallpaperPath));
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // Taken together, both loops copy the resource one byte at a time until
                        // end of stream.
                        while (inputStream.available() >= 1024) {
                            bufferedOutputStream.write(inputStream.read());
                        }
                        while (true) {
                            int read = inputStream.read();
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(read);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The buffered stream is closed before the file stream so its buffered
                        // bytes are flushed into the file first.
                        ResultUtil.closeInput(inputStream);
                        ResultUtil.closeOutput(bufferedOutputStream);
                        ResultUtil.closeOutput(fileOutputStream);
                    }
                }
                return;
            }
            case 6:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 7:
                ((ScheduledUpdate) target).perform();

                return;
            case 8: {
                // Each call draws one animation frame and reschedules itself about every 16 ms
                // while the drawable is running.
                RippleEffectDrawable drawable = (RippleEffectDrawable) target;
                TaskRunner2 updater = drawable.updater;
                TimeInterpolator timeInterpolator = drawable.outInterpolator;
                TimeInterpolator timeInterpolator2 = drawable.inInterpolator;
                PointF pointF = drawable.center;
                int rippleDuration = drawable.rippleDuration;
                int rippleType = drawable.rippleType;
                if (rippleType != -1 && rippleType != 0) {
                    if (rippleType == 1) {
                        // Progress is elapsed time over duration, clamped to 1. For example, 150
                        // ms into a 300 ms ripple gives 0.5.
                        float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) rippleDuration));
                        // State 4 is animated with the out interpolator, and every other state
                        // with the in interpolator.
                        if (drawable.state != 4) {
                            drawable.setRipple(pointF.x, pointF.y, timeInterpolator2.getInterpolation(min) * drawable.maxRadius);
                            if (min == 1.0f) {
                                // The clock restarts so the next phase measures from now.
                                drawable.startTime = SystemClock.uptimeMillis();
                                // When the growth ends, state 1 moves to 2. Any other state drops
                                // the radius to 0 and moves to 4.
                                if (drawable.state == 1) {
                                    drawable.setState(2);
                                } else {
                                    drawable.setRipple(pointF.x, pointF.y, 0.0f);
                                    drawable.setState(4);
                                }
                            }
                        } else {
                            drawable.setRipple(pointF.x, pointF.y, timeInterpolator.getInterpolation(min) * drawable.maxRadius);
                            if (min == 1.0f) {
                                drawable.setState(0);
                            }
                        }

                        if (drawable.isRunning()) {
                            drawable.scheduleSelf(updater, SystemClock.uptimeMillis() + 16);
                        }
                        drawable.invalidateSelf();
                    }
                } else {
                    int backgroundColor = drawable.backgroundColor;
                    int backgroundDuration = drawable.backgroundDuration;
                    if (drawable.state != 4) {
                        float min2 = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) backgroundDuration));
                        // Alpha is a 0 to 1 fraction of the colour's own alpha. With a linear
                        // interpolator, alpha 128 at progress 0.5 gives about 0.25.
                        drawable.backgroundAlpha = (timeInterpolator2.getInterpolation(min2) * ((float) Color.alpha(backgroundColor))) / 255.0f;
                        float min3 = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) rippleDuration));
                        drawable.rippleProgress = timeInterpolator2.getInterpolation(min3);
                        drawable.setRipple(pointF.x, pointF.y, timeInterpolator2.getInterpolation(min3) * drawable.maxRadius);
                        // The phase advances only when both the background and the ripple have
                        // finished, so the longer duration decides.
                        if (min2 == 1.0f && min3 == 1.0f) {
                            drawable.startTime = SystemClock.uptimeMillis();
                            drawable.setState(drawable.state == 1 ? 2 : 4);
                        }
                    } else {
                        float min4 = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) backgroundDuration));
                        drawable.backgroundAlpha = ((1.0f - timeInterpolator.getInterpolation(min4)) * ((float) Color.alpha(backgroundColor))) / 255.0f;
                        float min5 = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) rippleDuration));
                        drawable.rippleProgress = 1.0f - timeInterpolator.getInterpolation(min5);
                        // During state 4 the radius grows from 1.0 to 1.5 times maxRadius while
                        // rippleProgress falls to 0.
                        drawable.setRipple(pointF.x, pointF.y, (timeInterpolator.getInterpolation(min5) * 0.5f + 1.0f) * drawable.maxRadius);
                        if (min4 == 1.0f && min5 == 1.0f) {
                            drawable.setState(0);
                        }
                    }

                    if (drawable.isRunning()) {
                        drawable.scheduleSelf(updater, SystemClock.uptimeMillis() + 16);
                    }
                    drawable.invalidateSelf();
                }

                return;
            }
            case 9:
                ((RippleView) target).invalidate();
                return;
            case 10:
                ((SearchView) target).s();
                return;
            case 11: {
                SliceView sliceView = (SliceView) target;
                if (sliceView.A) {
                    View.OnLongClickListener onLongClickListener = sliceView.c;
                    if (onLongClickListener != null) {
                        sliceView.B = true;
                        onLongClickListener.onLongClick(sliceView);
                        sliceView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        return;
                    }
                }
                return;
            }
            case 12:
                ((StaggeredGridLayoutManager) target).c();
                return;
            case 13: {
                View iconView = ((TextInputLayout) target).c.g;
                iconView.performClick();
                // Jumping drawables right after the click ends their state-change animations at
                // once.
                iconView.jumpDrawablesToCurrentState();
                return;
            }
            case 14:
                ((ThemeApplyActivity) target).delayElapsed = true;
                return;
            case 15: {
                AdapterCallback adapterCallback = (AdapterCallback) target;
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) adapterCallback.owner;
                themeApplyActivity.onDelayElapsed();
                return;
            }
            case 16: {
                ActionBarHost actionBarHost = (ActionBarHost) target;
                Window.Callback callback = actionBarHost.windowCallback;
                Menu menu = actionBarHost.getMenu();
                // Change dispatching pauses only when the menu supports it. The finally block
                // resumes it even if a callback throws.
                DispatchingMenu dispatchingMenu = menu instanceof DispatchingMenu ? (DispatchingMenu) menu : null;
                if (dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // If either callback declines, the menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingChanges();
                    }
                }
            }

            */
            case 17:
                ((Wallpaper3dPreview) ((WallpaperStore) target).owner).backgroundImage.setVisibility(View.GONE);
                return;
            /* kinds 18 to 20 left out: absent from this build
            case 18: {
                WallpaperEachCategoryActivity wallpaperEachCategoryActivity = (WallpaperEachCategoryActivity) target;
                Dialog dialog = wallpaperEachCategoryActivity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ArrayList wallpapers = wallpaperEachCategoryActivity.wallpapers;
                // The toast appears only for a list that exists and is empty. A null list shows
                // nothing.
                if (wallpapers != null && wallpapers.size() <= 0) {
                    WidgetGroup.makeText(wallpaperEachCategoryActivity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                }

                return;
            }
            case 19: {
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) target;

                try {
                    // Parsing runs on this thread. Any exception is only logged, and then no
                    // message is sent.
                    WeatherData weatherData = WeatherParser.parse(WidgetWeatherActivity.getWeatherText(widgetWeatherActivity.locationKey));
                    // The stored city and country replace the parsed ones only when a city is
                    // known.
                    if (!(weatherData == null || TextUtils.isEmpty(widgetWeatherActivity.cityInfo.city))) {
                        CityInfo cityInfo = widgetWeatherActivity.cityInfo;
                        weatherData.city = cityInfo.city;
                        weatherData.country = cityInfo.country;
                    }

                    Message obtain = Message.obtain();
                    // The message is sent even when weatherData is null, so the handler for 105
                    // must accept a null obj.
                    obtain.what = 105;
                    obtain.obj = weatherData;
                    widgetWeatherActivity.handler.sendMessage(obtain);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            }

            case 20: {
                WidgetWeatherActivity widgetWeatherActivity2 = ((WeatherRefreshTask) target).activity;

                try {
                    // Same sequence as kind 19, but the activity comes from the refresh task.
                    WeatherData weatherData2 = WeatherParser.parse(WidgetWeatherActivity.getWeatherText(widgetWeatherActivity2.locationKey));
                    if (!(weatherData2 == null || TextUtils.isEmpty(widgetWeatherActivity2.cityInfo.city))) {
                        CityInfo cityInfo2 = widgetWeatherActivity2.cityInfo;
                        weatherData2.city = cityInfo2.city;
                        weatherData2.country = cityInfo2.country;
                    }
                    Message obtain2 = Message.obtain();
                    obtain2.what = 105;
                    obtain2.obj = weatherData2;
                    widgetWeatherActivity2.handler.sendMessage(obtain2);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }

            */
            case 21: {
                wallpaper3dStoreMain storeMain = (wallpaper3dStoreMain) target;
                Handler handler = storeMain.handler;
                // A RunnableTask of kind 17 wrapping this runner is posted 10 s ahead before
                // loading starts.
                handler.postDelayed(new RunnableTask(17, this), 10000);
                WallpaperLoadTask loadTask = new WallpaperLoadTask();
                loadTask.handler = handler;
                // The load task holds the activity weakly so it does not keep the activity alive.
                loadTask.activityRef = new WeakReference(storeMain);
                storeMain.loadTask = loadTask;
                loadTask.execute(new Void[0]);
                return;
            }

            /* kinds 22 to 24 and the timer default left out: absent from this build
            case 22:
                ((ConnectionHelper) target).callbacks.onConnectionResult(new ConnectionResult(4, null, null));
                return;
            case 23:
                // Throwing null raises a NullPointerException. That is the whole behaviour of kind
                // 23.
                throw null;
            case 24: {
                RemoteCall call = (RemoteCall) target;
                RemoteBinder remote = call.remote;
                // Status 0 is written before transaction 24 is sent, and the result is stored only
                // after it returns.
                remote.writeStatus(0);
                CallResult result = CallResults.DEFAULT_RESULT;
                remote.transact(24, call.request, result);
                call.setResult(result);
                return;
            }
            default: {
                // Timer branch for a time-limited future. With a null target or delegate, it does
                // nothing.
                TimeLimitedFuture future = (TimeLimitedFuture) target;
                if (future != null) {
                    ObservableFuture delegate = future.delegate;
                    if (delegate != null) {
                        // Dropping the target makes any repeated run a no-op.
                        target = null;
                        // If the delegate finished before the timer fired, its outcome wins over a
                        // timeout.
                        if (delegate.isDone()) {
                            Object value = future.value;
                            if (value == null) {
                                if (delegate.isDone()) {
                                    Object delegateValue = TimeLimitedFuture.getDelegateValue(delegate);
                                    // The compare-and-set from null lets only the first writer
                                    // complete the future.
                                    if (FutureBase.HELPER.compareAndSetValue(future, null, delegateValue)) {
                                        TimeLimitedFuture.complete(future);
                                        return;
                                    }
                                    return;
                                }
                                // A listener is installed as a placeholder value and completes the
                                // future once the delegate finishes.
                                DelegateListener listener = new DelegateListener(future, delegate);
                                if (FutureBase.HELPER.compareAndSetValue(future, null, listener)) {
                                    try {
                                        delegate.addListener(listener, SameThreadExecutor.INSTANCE);
                                        return;
                                    } catch (Throwable th4) {
                                        FailureValue failure;
                                        try {
                                            failure = new FailureValue(th4);
                                        } catch (Exception | Error unused2) {
                                            // FALLBACK is used if building the failure value
                                            // itself fails.
                                            failure = FailureValue.FALLBACK;
                                        }

                                        // Expecting the listener means only this placeholder is
                                        // replaced, never a value set meanwhile.
                                        FutureBase.HELPER.compareAndSetValue(future, listener, failure);
                                        return;
                                    }
                                }
                                value = future.value;
                            }
                            // A cancelled future passes its cancellation, including the interrupt
                            // choice, on to the delegate.
                            if (value instanceof CancellationValue) {
                                delegate.cancel(((CancellationValue) value).interrupted);
                                return;
                            }
                            return;
                        }
                        try {
                            Delayed delayed = future.timer;
                            future.timer = null;
                            String str = "Timed out";
                            String message;
                            try {
                                if (delayed != null) {
                                    // After the scheduled time getDelay is negative, so abs is the
                                    // lateness. A 25 ms lag adds "(timeout delayed by 25 ms after
                                    // scheduled time)".
                                    long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                    if (abs > 10) {
                                        str = str + " (timeout delayed by " + abs + " ms after scheduled time)";
                                    }
                                }
                                message = str + ": " + delegate.toString();
                            } catch (Throwable th5) {
                                FailureValue failure = new FailureValue(new FutureTimeoutException(str));
                                if (FutureBase.HELPER.compareAndSetValue(future, null, failure)) {
                                    TimeLimitedFuture.complete(future);
                                }
                                throw th5;
                            }
                            FailureValue failure = new FailureValue(new FutureTimeoutException(message));
                            if (FutureBase.HELPER.compareAndSetValue(future, null, failure)) {
                                TimeLimitedFuture.complete(future);
                            }
                        } finally {
                            // The delegate is cancelled with interruption on every timeout
                            // outcome.
                            delegate.cancel(true);
                        }
                    }
                }
                return;
            }
            */
        }
    }
}
