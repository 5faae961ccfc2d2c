/*
 * Packs a numeric selector and two objects into one Runnable so many different deferred actions
 * can share a single class. run() switches on kind, casts target and argument to the types that
 * branch expects, and performs that one action. Kinds 0 to 8 update an ad loader's status string
 * and ad reference after a load succeeds, fails or is dropped. Other kinds refresh views, save a
 * wallpaper bitmap, remove a favorite package, finish fragment transitions or pass upload request
 * callbacks on. The fields are final and set only by the constructor, so an instance always
 * repeats the same action; a kind whose objects have the wrong types fails with ClassCastException
 * when run.
 */
package unnamed;

import ads_mobile_sdk.ft2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.example.application.usetime.View.AnnularView;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.allapps.AllAppsContainerView;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.midelor.manager.ThemeWidgetEvent;


import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import newer.galaxy.note.launcher.R;

import org.chromium.net.UrlResponseInfo;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes: 0 to 28 each have their own case, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * The object acted on; its expected type depends on kind.
     */
    public final Object target;
    /**
     * The input for the action; its expected type also depends on kind.
     */
    public final Object argument;

    /**
     * Nothing is checked here, so a kind that does not match the two objects' types only shows up
     * when run() casts them.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // animator and resource stay null unless case 11 finds an animation that is still running.
        ValueAnimator animator = null;
        Object resource = null;
        switch (kind) {
            case 0:
                RequestHolder holder = (RequestHolder) this.target;
                LoadResult result = (LoadResult) this.argument;
                // Calling getClass() on a null result throws NullPointerException, so a null
                // result stops the branch before the loader is changed.
                result.getClass();
                AdLoader loader = holder.loader;
                // The ad reference is cleared and the status set to "fail", then the unfilled
                // request is counted under "daily_req_ad_no_filled".
                loader.ad = null;
                loader.status = "fail";
                AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
                break;

            case 1:
                AdWrapper wrapper = (AdWrapper) this.target;
                AdError error = (AdError) this.argument;
                int constant = AppConstants.value;
                AdLoader loader2 = wrapper.loader;
                // Unlike the failure branches, this one sets "none" and counts nothing.
                loader2.status = "none";
                ads_mobile_sdk.ns2 ad = loader2.ad;
                if (ad != null) {
                    // The callback is removed before the reference is dropped, so the released ad
                    // no longer holds the loader's callback.
                    ad.setAdEventCallback(null);
                    loader2.ad = null;
                }
                break;

            case 2:
                CallbackHolder holder2 = (CallbackHolder) this.target;
                ads_mobile_sdk.ns2 ad2 = (ads_mobile_sdk.ns2) this.argument;
                AdLoader loader3 = holder2.loader;
                // The ad is stored and marked "suc" before notifyLoaded(), so anything notified
                // already finds the ad and its callback in place.
                loader3.ad = ad2;
                loader3.status = "suc";
                ad2.setAdEventCallback(loader3.adCallback);
                loader3.notifyLoaded();
                break;

            case 3:
                BlurScript script = (BlurScript) this.target;
                ads_mobile_sdk.cf1 cf1 = (ads_mobile_sdk.cf1) this.argument;
                AdLoader loader4 = (AdLoader) script.loader;
                // Stores the native ad and attaches its callback before notifying; the status
                // string is left unchanged.
                loader4.nativeAd = cf1;
                cf1.setAdEventCallback(loader4.nativeCallback);
                loader4.notifyLoaded();
                break;

            case 4:
                ErrorHolder errHolder = (ErrorHolder) this.target;
                LoadResult errResult = (LoadResult) this.argument;
                AdBase errLoader = (AdLoader) errHolder.loader;
                // Same as case 0, except the status is set before the null check on the result and
                // the stored ad is left in place.
                errLoader.status = "fail";
                errResult.getClass();
                int val = AppConstants.value;
                AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
                break;

            case 5:
                AdLoaderHolder loaderHolder = (AdLoaderHolder) this.target;
                AdError loadError = (AdError) this.argument;
                AdLoader loader5 = loaderHolder.loader;
                int constant3 = AppConstants.value;
                // Works like case 1, but for the interstitial field.
                loader5.status = "none";
                ft2 interstitial = loader5.interstitial;
                if (interstitial != null) {
                    interstitial.setAdEventCallback(null);
                    loader5.interstitial = null;
                }
                break;

            case 6:
                AdShowHolder showHolder = (AdShowHolder) this.target;
                AdError showError = (AdError) this.argument;
                int constant4 = AppConstants.value;
                AdLoader loader6 = showHolder.loader;
                // Works like case 1, but for the rewardedAd field.
                loader6.status = "none";
                ads_mobile_sdk.ug rewardedAd = loader6.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.setAdEventCallback(null);
                    loader6.rewardedAd = null;
                }
                break;

            case 7:
                RequestHolder reqHolder = (RequestHolder) this.target;
                LoadResult reqResult = (LoadResult) this.argument;
                AdLoader reqLoader = reqHolder.loader;
                reqLoader.status = "fail";
                reqResult.getClass();
                int constant6 = AppConstants.value;
                AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
                // "-1" is reported only when a timeout start is recorded and the flag is still
                // set; clearing the flag means a later failure reports nothing until timeoutSet is
                // set again.
                if (reqLoader.timeoutStart > 0 && reqLoader.timeoutSet) {
                    ListUtils.report("-1");
                    reqLoader.timeoutSet = false;
                }
                break;

            case 8:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                LoadResult callbackResult = (LoadResult) this.argument;
                AdLoader callbackLoader = callbackHolder.loader;
                // Uses the secondary status and the second timeout pair, so the primary status is
                // untouched.
                callbackLoader.secondaryStatus = "fail";
                callbackResult.getClass();
                int constant7 = AppConstants.value;
                AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
                if (callbackLoader.timeoutStart2 > 0 && callbackLoader.timeoutSet2) {
                    ListUtils.report("-1");
                    callbackLoader.timeoutSet2 = false;
                }
                break;

            case 9:
                AllAppsContainerView view = (AllAppsContainerView) this.target;
                Set badges = (Set) this.argument;
                boolean temp = AllAppsContainerView.allAppsAppNameSort;
                // Passes the given badge set straight to the view.
                view.updateIconBadges(badges);
                break;

            case 10:
                // Delegates to BadgeUpdater, passing the item and the sparse array keyed by long.
                BadgeUpdater.update((BadgeItem) this.target, (LongSparseArray) this.argument);
                break;

            case 11:
                AnnularView annularView = (AnnularView) this.target;
                HashMap map = (HashMap) this.argument;
                // New entries overwrite existing keys and keep the others, and the view is redrawn
                // at once with the merged values.
                annularView.values.putAll(map);
                annularView.invalidate();
                if (annularView.animated) {
                    // An animation that is still running is cancelled before its replacement is
                    // stored, so two animators never drive the view at the same time.
                    ValueAnimator currentAnim = annularView.animator;
                    if (currentAnim != null) {
                        if (currentAnim.isRunning()) {
                            animator = currentAnim;
                            resource = animator;
                        }
                        if (resource != null) {
                            animator.cancel();
                        }
                    }

                    // Counts from 1 up to maxValue over 1000 ms, slowing down with factor 1.5;
                    // with maxValue 100 it passes values 1 through 100. A maxValue below 1 makes
                    // it count downward.
                    ValueAnimator newAnim = ValueAnimator.ofInt(new int[]{1, annularView.maxValue});
                    newAnim.setDuration(1000L);
                    newAnim.addUpdateListener(new ProgressListener(0, annularView));
                    newAnim.addListener(new AnimationListener(1, annularView));
                    newAnim.setInterpolator(new DecelerateInterpolator(1.5f));
                    newAnim.start();
                    annularView.animator = newAnim;
                }
                break;

            case 12:
                LocaleFactory factory = (LocaleFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    // release() sits in finally, so the factory is released even when the runnable
                    // throws; the exception still propagates.
                    runnable.run();
                } finally {
                    factory.release();
                }
                break;

            case 13:
                ((Launcher) this.target).bindItems((ArrayList) this.argument, false);
                break;

            case 14:
                Context context = (Context) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                FileOutputStream stream = null;

                try {
                    ContextWrapper wrapper2 = new ContextWrapper(context);
                    // getDir creates the app-private "image" directory if it is missing; each run
                    // overwrites the same wallpaperCache.jpg.
                    File file = new File(wrapper2.getDir("image", Context.MODE_PRIVATE), "wallpaperCache.jpg");
                    stream = new FileOutputStream(file);
                    // JPEG at quality 80. Any failure while opening or writing is swallowed, so
                    // the caller gets no signal that saving failed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    stream.close();
                } catch (Throwable th) {
                } finally {
                    // stream stays null if opening the file failed, so only a stream that was
                    // opened is closed here, and close errors are ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                        }
                    }
                }
                break;

            case 15:
                // Passes the work manager and the UUID to the static helper.
                CancelWorkRunnable.d((WorkManagerImpl) this.target, (UUID) this.argument);
                break;

            case 16:
                ComposeWidgetView.handleThemeEvent((ComposeWidgetView) this.target, (ThemeWidgetEvent) this.argument);
                break;

            case 17:
                // Passes the target list and the argument tracker to the static helper, list
                // first.
                ConstraintTracker.a((List) this.target, (ConstraintTracker) this.argument);
                break;

            case 18:
                com.google.android.material.datepicker.g gVar = (com.google.android.material.datepicker.g) this.target;
                String dateStr = (String) this.argument;
                TextInputLayout textInput = gVar.a;
                DateFormat dateFormat = gVar.c;
                Context ctx = textInput.getContext();
                // Builds the example line from today's date formatted with the field's own
                // DateFormat, replacing spaces with char 160, the non-breaking space, so the
                // example is not split across lines.
                String formatExample = String.format(ctx.getString(R.string.mtrl_picker_invalid_format_example),
                        dateFormat.format(new Date(CalendarUtils.today().getTimeInMillis())).replace(' ', (char) 160));
                // The expected pattern gets the same non-breaking spaces.
                String useFormat = String.format(ctx.getString(R.string.mtrl_picker_invalid_format_use),
                        dateStr.replace(' ', (char) 160));
                // The error text has three lines: the generic invalid-format message, the pattern
                // to use, then the example.
                String errorText = ctx.getString(R.string.mtrl_picker_invalid_format) + "\n" + useFormat + "\n" + formatExample;
                textInput.setError(errorText);
                gVar.a();
                break;

            case 19:
                androidx.fragment.app.f0 op = (androidx.fragment.app.f0) this.target;
                androidx.fragment.app.h hFragment = (androidx.fragment.app.h) this.argument;
                if (androidx.fragment.app.z.M(2)) {
                    // Logged only when verbose; the call below runs either way.
                    Log.v("FragmentManager", "Transition for operation " + op + " has completed");
                }
                op.c(hFragment);
                break;

            case 20:
                androidx.fragment.app.h hFragment2 = (androidx.fragment.app.h) this.target;
                ViewGroup container = (ViewGroup) this.argument;
                // Throws NullPointerException for a null container even when there are no entries
                // to loop over.
                container.getClass();
                Iterator iterator = hFragment2.c.iterator();
                while (iterator.hasNext()) {
                    TransitionOp transitionOp = (TransitionOp) iterator.next();
                    androidx.fragment.app.f0 operation = transitionOp.operation;
                    View v = operation.c.getView();
                    // Entries whose fragment has no view yet are skipped.
                    if (v != null) {
                        ArrayCapacity.apply(operation.a, v, container);
                    }
                }
                break;

            case 21:
                ContextHolder helper = (ContextHolder) this.target;
                String pkgToRemove = (String) this.argument;
                try {
                    DatabaseHelper dbHelper = (DatabaseHelper) helper.helper;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    String[] whereArgs = new String[]{pkgToRemove};
                    // Deletes every favorite row whose package column matches; database errors are
                    // swallowed, so the in-memory list and listeners below are still updated.
                    db.delete("favorite", "package=?", whereArgs);
                } catch (Exception e) {
                }

                // The list is changed only while its monitor is held, which guards against other
                // code that locks the same list.
                synchronized ((ArrayList<?>) helper.favorites) {
                    // Walking backwards means a removal never shifts an index still to be visited.
                    // TextUtils.equals treats two nulls as equal, so a null package removes items
                    // with a null packageName.
                    for (int i = ((ArrayList) helper.favorites).size() - 1; i >= 0; i--) {
                        FavoriteItem item = (FavoriteItem) ((ArrayList) helper.favorites).get(i);
                        if (TextUtils.equals(pkgToRemove, item.packageName)) {
                            ((ArrayList) helper.favorites).remove(item);
                        }
                    }
                }

                // Each listener is cast to AllAppsContainerView, so a listener of any other type
                // throws ClassCastException. Each one is told about recent changes first, then
                // install changes.
                for (AppListener listener : (ArrayList<AppListener>) helper.listeners) {
                    AllAppsContainerView v = (AllAppsContainerView) listener;
                    v.onRecentChange();
                    v.onAppInstallChange();
                }
                break;

            case 22:
                PhotoHost view2 = (PhotoHost) this.target;
                Bitmap bm = (Bitmap) this.argument;
                Resources res = view2.getResources();
                // Null check on the resources before the drawable is built with them.
                res.getClass();
                BitmapDrawable drawable = new BitmapDrawable(res, bm);
                view2.setPhotoBackground(drawable);
                break;

            case 23:
                // Passes the task and the latch to the static helper.
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
                break;

            case 24:
                String tag = (String) this.target;
                CallbackRunnable callRunnable = (CallbackRunnable) this.argument;
                // The tag only labels the log line.
                Logger3.log("JavaUploadDataSinkBase#executeOnExecutor " + tag + " running callback");
                try {
                    callRunnable.run();
                } catch (Throwable th2) {
                    try {
                        // The trace section is ended on both paths. If ending it fails while an
                        // error is already in flight, that failure is attached as suppressed, so
                        // the callback's own error is the one rethrown.
                        Trace.endSection();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    throw th2;
                }
                Trace.endSection();
                break;

            case 25:
                UploadRequest req = (UploadRequest) this.target;
                UploadTask task = (UploadTask) this.argument;
                try {
                    // Any Throwable from the task is wrapped in UploadDataException and passed to
                    // fail(), not rethrown.
                    task.run();
                } catch (Throwable th4) {
                    req.fail(new UploadDataException("Exception received from UploadDataProvider", th4));
                }
                break;

            case 26:
                UploadRequest req2 = (UploadRequest) this.target;
                RedirectInfo redirectInfo = (RedirectInfo) this.argument;
                CallbackDispatcher dispatcher = req2.dispatcher;
                String url = req2.url;
                dispatcher.getClass();
                // The redirect info and the request's current URL go into a task posted to the
                // dispatcher under the label "onRedirectReceived".
                RedirectTask redirectTask = new RedirectTask(dispatcher, redirectInfo, url);
                dispatcher.post(redirectTask, "onRedirectReceived");
                break;

            case 27:
                UploadRequest req3 = (UploadRequest) this.target;
                ReadBuffer buffer = (ReadBuffer) this.argument;
                // Mode 1 together with the buffer makes a callback that is posted under the label
                // "read".
                CallbackRunnable callRunnable2 = new CallbackRunnable(req3, buffer, 1);
                req3.post(callRunnable2, "read");
                break;

            case 28:
                CallbackDispatcher dispatcher2 = (CallbackDispatcher) this.target;
                UrlResponseInfo responseInfo = (UrlResponseInfo) this.argument;
                UploadRequest req4 = dispatcher2.request;
                try {
                    // An exception from onCanceled is reported rather than thrown, so the recycle
                    // and decrement below always run; each run lowers the pending count exactly
                    // once.
                    dispatcher2.callback.onCanceled(req4, responseInfo);
                } catch (Exception canceledErr) {
                    UploadRequest.reportError(req4, "onCanceled", canceledErr);
                }
                dispatcher2.recycle();
                req4.state.pending.decrementAndGet();
                break;

            default:
                // Any kind without its own case passes the native ad and its info to the static
                // helper.
                LevelPlayNativeAd.f((LevelPlayNativeAd) this.target, (AdInfo) this.argument);
                break;
        }
    }
}
