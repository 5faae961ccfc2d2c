package unnamed

import android.app.Activity
import android.content.ComponentName
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
/* screens and library members of other features, absent from this build
import androidx.activity.ComponentActivity
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.z
import com.quadevia.launcher.BaseContainerView
import com.quadevia.launcher.IconCache
import com.quadevia.launcher.LauncherAppWidgetHost
import com.quadevia.launcher.allapps.AllAppsContainerView
import com.quadevia.launcher.allapps.PredictAppHelper
import com.quadevia.launcher.guidepage.GuideEnableNotificationAccessActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.midelor.launcherguide.BringToFrontActivity
*/
import kotlinx.coroutines.Job

/**
 * One Runnable type serves many posted tasks: kind selects the action and target must be the type
 * cast for that kind, or run() throws ClassCastException. Any kind outside 0 to 28 is treated as a
 * PredictAppHelper refresh.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            /* kinds 0 to 25 left out: absent from this build
            0 -> recreateHelperRecreate(target as Activity)
            1 -> adModelRelease(target as AdHolder)
            2 -> bidAdView(target as AdWrapper)
            3 -> interstitialPendingLoadRun(target as AdLoaderHolder)
            4 -> adViewRunnable(target as AdRequestState)
            5 -> bidViewRunnableRun(target as AdShowHolder)
            6 -> timeoutRunnableRun(target as HoverEventView)
            7 -> containerViewHandlePendingUpdate(target as BaseContainerView)
            8 -> bringToFrontRunnableRun(target as BringToFrontActivity)
            9 -> carouselHandler(target as CarouselLayoutManager)
            10 -> setActiveRunnable(target as StateToggler)
            11 -> taskRun(target as RunnableHolder)
            12 -> finishBackRunnableRun(target as ComponentActivity)
            13 -> runnableRunPendingRenderReady(target as ComposeWidgetView)
            14 -> visibleRunnableRunMinimumVisibleTime(target as ContentLoadingProgressBar)
            15 -> adaptersRun(target as ArrayList<*>)
            16 -> serviceRunnableRun(target as ContextHolder)
            17 -> popupWindowRunnableRun(target as PopupWindowHolder)
            18 -> runnableLoadEmojiBitmaps(target as EmojiGravityEffect)
            19 -> fragmentContainerViewRunnableRun(target as z)
            20 -> guideEnableNotificationAccessActivityTaskRun(target as GuideEnableNotificationAccessActivity)
            21 -> iconCacheTaskRun(target as IconCache)
            22 -> counterHolderRun(target as CounterHolder)
            23 -> launcherAppWidgetHostTaskRun(target as LauncherAppWidgetHost)
            24 -> widgetFlipperFlip(target as WidgetFlipper)
            25 -> nativeAdReferenceRun(target as LevelPlayNativeAd)
            */
            26 -> scrollingJobStartRun(target as Job?)
            27 -> previewItemAdapterRun(target as PreviewItemAdapter)
            /* kind 28 and the default left out: absent from this build
            28 -> backgroundFlipperFlip(target as BackgroundFlipper)
            else -> predictAppHelperRefresh(target as PredictAppHelper)
            */
        }
    }

    /* kinds 0 to 25 left out: absent from this build
    private fun recreateHelperRecreate(activity: Activity) {
        // A finishing activity is never recreated.
        if (!activity.isFinishing) {
            val mainHandler = RecreateHelper.mainHandler
            val recreateMethod = RecreateHelper.relaunchMethod
            val sdk = Build.VERSION.SDK_INT
            // From API 28, recreate is used directly, without reflection.
            if (sdk >= 28) {
                activity.recreate()
            } else {
                // Android 8.0/8.1 cần phương thức relaunch lấy qua reflection
                if ((sdk != 26 && sdk != 27 || recreateMethod != null) &&
                    (RecreateHelper.primaryHook != null || RecreateHelper.fallbackHook != null)
                ) {
                    // If the reflective relaunch throws, the unregister is still posted, and the
                    // activity is then recreated normally below.
                    try {
                        val token = RecreateHelper.tokenField.get(activity)
                        if (token != null) {
                            val mainThread = RecreateHelper.mainThreadField.get(activity)
                            if (mainThread != null) {
                                val application = activity.application
                                val callback = RecreateLifecycleCallback(activity)
                                // The callback is registered before the relaunch so it sees the
                                // lifecycle events that relaunch triggers.
                                application.registerActivityLifecycleCallbacks(callback)
                                // This is posted before the relaunch, so it runs on the next
                                // main-loop pass, after the current recreate call returns.
                                mainHandler.post(DeferredCallback2(1, callback, token))
                                val workaroundNeeded = sdk == 26 || sdk == 27
                                try {
                                    if (workaroundNeeded) {
                                        recreateMethod!!.invoke(
                                            mainThread, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Unregistering is posted in finally, so the callback is
                                    // removed even if the relaunch throws. Posting it also lets
                                    // queued lifecycle work reach the callback first.
                                    mainHandler.post(UnregisterCallbackTask(1, application, callback, false))
                                }
                                // This return skips the plain recreate below. Any Throwable from
                                // reflection, a null token or a null main thread falls through to
                                // it instead.
                                return
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                // Không dùng được reflection thì recreate thông thường
                activity.recreate()
            }
        }
    }

    private fun adModelRelease(holder: AdHolder) {
        val loader = holder.adLoader
        val logLevel = AdDebug.logLevel
        if (TextUtils.equals("interstitial", loader.adType)) {
            AdLoader.interstitialClosed = true
        }
        // Kinds 1, 3 and 5 share this reset: state becomes "none" and loadedAt becomes -1. Kinds 3
        // and 5 also drop pendingRequest.
        loader.state = "none"
        loader.loadedAt = -1L
        AdEventLog.logEvent(AdEventLog.instance, "daily_show_ad")
    }

    private fun bidAdView(wrapper: AdWrapper) {
        val loader = wrapper.loader
        val ad = loader.loadedAd
        if (ad != null) {
            // The event callback is detached before the reference is dropped, so the released ad
            // no longer reports to this loader.
            ad.setAdEventCallback(null)
            loader.loadedAd = null
        }
        val callback = loader.premiumCallback
        // premiumCallback gets onAdClosed at most once, because it is cleared right after.
        callback?.onAdClosed()
        loader.premiumCallback = null
    }

    private fun interstitialPendingLoadRun(holder: AdLoaderHolder) {
        val loader = holder.loader
        val logLevel = AdDebug.logLevel
        loader.pendingRequest = null
        if (TextUtils.equals("interstitial", loader.adType)) {
            AdLoader.interstitialClosed = true
        }
        loader.state = "none"
        loader.loadedAt = -1L
        AdEventLog.logEvent(AdEventLog.instance, "daily_show_ad")
    }

    private fun adViewRunnable(state: AdRequestState) {
        val logLevel = AdDebug.logLevel
    }

    private fun bidViewRunnableRun(holder: AdShowHolder) {
        val loader = holder.loader
        loader.pendingRequest = null
        if (TextUtils.equals("interstitial", loader.adType)) {
            AdLoader.interstitialClosed = true
        }
        loader.state = "none"
        loader.loadedAt = -1L
        AdEventLog.logEvent(AdEventLog.instance, "daily_show_ad")
    }

    private fun timeoutRunnableRun(hover: HoverEventView) {
        hover.hoverExitPending = false
        val event = hover.lastHoverEvent
        if (event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
            hover.dispatchHoverExit(event)
        } else {
            Errors.illegalState("The ACTION_HOVER_EXIT event was not cleared.")
        }
    }

    private fun containerViewHandlePendingUpdate(container: BaseContainerView) {
        BaseContainerView.handlePendingUpdate(container)
    }

    private fun bringToFrontRunnableRun(activity: BringToFrontActivity) {
        activity.finish()
    }

    private fun carouselHandler(layoutManager: CarouselLayoutManager) {
        layoutManager.u()
    }

    private fun setActiveRunnable(toggler: StateToggler) {
        toggler.setActive(true)
    }

    private fun taskRun(holder: RunnableHolder) {
        val pending = holder.pendingRunnable
        if (pending != null) {
            // The runnable is cleared only after it returns. If it throws, it stays pending.
            pending.run()
            holder.pendingRunnable = null
        }
    }

    private fun finishBackRunnableRun(activity: ComponentActivity) {
        try {
            // Only these two exact framework messages are swallowed. Any other
            // IllegalStateException or NullPointerException is rethrown.
            ComponentActivity.`access$onBackPressed$s1027565324`(activity)
        } catch (e: IllegalStateException) {
            if (e.message != "Can not perform this action after onSaveInstanceState") {
                throw e
            }
        } catch (e: NullPointerException) {
            if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                throw e
            }
        }
    }

    private fun runnableRunPendingRenderReady(view: ComposeWidgetView) {
        val callback = view.pendingRenderReadyCallback
        // The callback fires at most once per set. It is cleared after invoking, so an exception
        // leaves it in place.
        callback?.invoke()
        view.pendingRenderReadyCallback = null
    }

    private fun visibleRunnableRunMinimumVisibleTime(bar: ContentLoadingProgressBar) {
        val view: View = bar
        val t = ContentLoadingProgressBar.c
        System.currentTimeMillis()
        view.visibility = View.VISIBLE
    }

    private fun adaptersRun(list: ArrayList<*>) {
        AdapterUpdates.dispatch(4, list)
    }

    private fun serviceRunnableRun(holder: ContextHolder) {
        var cursor: Cursor? = null
        try {
            cursor = holder.dbHelper.readableDatabase
                .query("favorite", null, null, null, null, null, null)
        } catch (e: Exception) {
            // If the query fails, cursor stays null, so the list is left empty and listeners are
            // still notified.
            e.printStackTrace()
        }
        // The list is cleared and refilled while holding its lock, so code locking the same list
        // never sees a partial load. Listeners are notified after the lock is released.
        synchronized(holder.favorites) {
            holder.favorites.clear()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val idIndex = cursor.getColumnIndex("_id")
                    val componentIndex = cursor.getColumnIndex("componentname")
                    val packageIndex = cursor.getColumnIndex("package")
                    val installedIndex = cursor.getColumnIndex("installed")
                    val countIndex = cursor.getColumnIndex("count")
                    val lastAccessIndex = cursor.getColumnIndex("lastAccess")
                    val flattened = cursor.getString(componentIndex)
                    val name = ComponentName.unflattenFromString(flattened)
                    // Rows whose componentname does not unflatten are skipped.
                    if (name != null) {
                        val record = FavoriteRecord(name)
                        record.id = cursor.getInt(idIndex)
                        record.componentName = ComponentName.unflattenFromString(flattened)
                        record.packageName = cursor.getString(packageIndex)
                        record.count = cursor.getInt(countIndex)
                        record.installed = cursor.getLong(installedIndex)
                        record.lastAccess = cursor.getLong(lastAccessIndex)
                        holder.favorites.add(record)
                    }
                } while (cursor.moveToNext())
            }
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: Exception) {
                }
            }
        }
        for (listener in holder.listeners) {
            // Every listener must be an AllAppsContainerView, or the cast throws.
            val view = listener as AllAppsContainerView
            view.onRecentChange()
            view.onAppInstallChange()
        }
    }

    private fun popupWindowRunnableRun(holder: PopupWindowHolder) {
        val popupShowing = holder.autoCompleteView.isPopupShowing
        // The callback runs before the field is updated, so holder.popupShowing still holds the
        // previous state while it runs.
        holder.onPopupVisibilityChanged(popupShowing)
        holder.popupShowing = popupShowing
    }

    private fun runnableLoadEmojiBitmaps(effect: EmojiGravityEffect) {
        try {
            val list = effect.loadEmojiBitmaps()
            // An empty result posts nothing. Load failures are logged and not rethrown.
            if (!list.isEmpty()) {
                effect.mainHandler.post(PostedTask(19, effect, list))
            }
        } catch (e: Exception) {
            Log.e("EmojiGravity", "Failed to load emoji bitmaps", e)
        }
    }

    private fun fragmentContainerViewRunnableRun(holder: z) {
        for (item in holder.n) {
            item!!.javaClass
        }
    }

    private fun guideEnableNotificationAccessActivityTaskRun(activity: GuideEnableNotificationAccessActivity) {
        GuideEnableNotificationAccessActivity.runPostedTask(activity)
    }

    private fun iconCacheTaskRun(cache: IconCache) {
        IconCache.runPostedTask(cache)
    }

    private fun counterHolderRun(holder: CounterHolder) {
        holder.count++
    }

    private fun launcherAppWidgetHostTaskRun(host: LauncherAppWidgetHost) {
        LauncherAppWidgetHost.runPostedTask(host)
    }

    private fun widgetFlipperFlip(flipper: WidgetFlipper) {
        if (flipper.running) {
            for (item in flipper.items) {
                val images = item.imageUrls
                // An item with zero or one image is never reloaded.
                if (images.size > 1) {
                    var index: Int
                    // Có từ 3 ảnh trở lên thì không chọn lại ảnh đang hiển thị
                    if (images.size >= 3) {
                        do {
                            index = images.indices.random()
                        } while (index == item.currentIndex)
                    } else {
                        // With exactly two images, the same index can be picked again, e.g.
                        // currentIndex 1 followed by random 1.
                        index = images.indices.random()
                    }
                    item.currentIndex = index
                    Logger.instance.tag("ComposeWidgetView")
                    LogOutput.flush()
                    item.loader.load(images[item.currentIndex] as String, item.loadTarget, item.loadWidth, item.loadHeight)
                }
            }
            // The flip reschedules itself only while running is true. Clearing running stops the
            // chain after the current pass.
            flipper.widget.getHostView().postDelayed(flipper.flipTask, flipper.intervalMillis)
        }
    }

    private fun nativeAdReferenceRun(nativeAd: LevelPlayNativeAd) {
        LevelPlayNativeAd.c(nativeAd)
    }
    */

    private fun scrollingJobStartRun(job: Job?) {
        // A null job is ignored.
        job?.cancel()
    }

    private fun previewItemAdapterRun(adapter: PreviewItemAdapter) {
        adapter.notifyDataSetChanged()
    }

    /* kind 28 and the default left out: absent from this build
    private fun backgroundFlipperFlip(flipper: BackgroundFlipper) {
        if (flipper.running) {
            for (item in flipper.items) {
                val drawables = item.drawables
                if (drawables.size > 1) {
                    // The index advances cyclically, e.g. with 3 drawables, 2 becomes 0.
                    item.index = (item.index + 1) % drawables.size
                    val index = item.index
                    item.view.background = drawables[index] as Drawable
                }
            }
            // Unlike WidgetFlipper, the delay here is a fixed 3000 ms.
            flipper.widget.getHostView().postDelayed(flipper.flipTask, 3000L)
        }
    }

    private fun predictAppHelperRefresh(helper: PredictAppHelper) {
        PredictAppHelper.refresh(helper)
    }
    */
}
