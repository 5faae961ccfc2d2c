/*
 * Runs one of many small UI and SDK actions from a single Runnable type, with the action chosen by
 * the integer kind and applied to target. Each branch casts target to the type its kind expects,
 * so a kind paired with the wrong target throws ClassCastException when run, not at construction.
 * Most branches delegate to a method on the target or a static helper. The larger branches report
 * download progress to listeners keyed by URL, store a theme's wallpaper preview paths in shared
 * preferences, and forward the theme store splash to its tab host.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.webkit.WebViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.quadevia.launcher.allapps.PinAppHelper
import com.quadevia.launcher.allapps.PredictAppHelper
import com.quadevia.launcher.setting.fragment.SearchFragment
import com.quadevia.launcher.views.StateView
import com.google.android.material.search.SearchView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemeDownloadActivity
import com.welrovan.theme.store.ThemeStoreSplashActivity
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import newer.galaxy.note.launcher.R

class UiActionRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    /**
     * The Int argument is ignored; this form always builds kind 2, the Lottie branch.
     */
    constructor( target: LottieAnimationView, i: Int) : this(2, target)

    /**
     * A kind not listed below, including any negative value, reaches the final else and treats
     * target as a StateView, applying state 0.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val atomicBoolean = target as AtomicBoolean
                atomicBoolean.set(true)
            }
            1 -> {
                val clock = target as LiuDigtalClock
                LiuDigtalClock.refreshClock(clock)
            }
            2 -> {
                val lav = target as LottieAnimationView
                // Skipped when the view was detached before this runs.
                if (lav.isAttachedToWindow) {
                    lav.g()
                }
            }
            3 -> {
                val containerView = target as MagicFingerContainerView
                // A container without a parent hides nothing; otherwise the parent's
                // loading_progress view, if present, is hidden.
                val parentGroup = containerView.parent as ViewGroup?
                if (parentGroup != null) {
                    parentGroup.findViewById<View>(R.id.loading_progress)?.visibility = View.GONE
                }
            }
            4 -> {
                val presenter = (target as MaterialTimePicker).y
                // Only calls b when the picker's y field holds an instance of m; any other value,
                // or null, does nothing.
                if (presenter is com.google.android.material.timepicker.m) {
                    presenter.b()
                }
            }
            5 -> {
                val stateToggle = target as StateToggle
                stateToggle.toggle(true)
            }
            6 -> PinAppHelper.reloadPinnedApps(target as PinAppHelper)
            7 -> PredictAppHelper.reloadPredictedApps(target as PredictAppHelper)
            8 -> {
                // Finds the listener registered for this download's URL and reports a whole-number
                // percentage of bytes read over content length.
                val progress = target as DownloadProgress

                val body = progress.body

                val url = body.url
                val bytesRead = progress.bytesRead
                val contentLength = body.responseBody.contentLength()

                var listener: ProgressListener? = null

                if (!TextUtils.isEmpty(url)) {
                    val listeners = DownloadProgressListeners.listeners
                    // The listener map may be null or empty; either way no listener is found and
                    // nothing is reported.
                    if (listeners != null && listeners.size != 0) {
                        val found = listeners[url] as ProgressListener?
                        if (found != null) {
                            listener = found
                        }
                    }
                }

                if (listener != null) {
                    // Example: 512 bytes read of 2048 gives 0.25 * 100 = 25. A content length of 0
                    // gives Infinity, which toInt turns into Int.MAX_VALUE, so it counts as
                    // finished. An unknown length of -1 gives a negative percent that never
                    // finishes.
                    val percent = (bytesRead * 1.0f / contentLength.toFloat() * 100.0f).toInt()
                    val finished = percent >= 100
                    listener.onProgress(percent)
                    // A finished download no longer needs its listener.
                    if (finished) {
                        if (!TextUtils.isEmpty(url)) {
                            // The map is known to be non-null here, because a listener was found
                            // in it.
                            DownloadProgressListeners.listeners!!.remove(url)
                        }
                    }
                }
            }
            9 -> ScheduledJob.execute(target as ScheduledJob)
            10 -> {
                val starter = target as DeferredStarter
                val hasItems = starter.itemCount > 0
                // compareAndSet runs only when there are items, so a run with no items leaves
                // started unset and a later run can still launch.
                if (hasItems && starter.started.compareAndSet(false, true)) {
                    val scope = starter.scopeOwner.coroutineScope
                    // Launches StartBlock on the starter's dispatcher in the scope owner's
                    // coroutine scope; the compareAndSet above lets only one run reach this.
                    scope.launch(starter.dispatcher, block = StartBlock(starter, null, 7))
                }
            }
            11 -> SearchFragment.clearRipple(target as RippleDrawable)
            12 -> (target as SearchView).i()
            13 -> {
                val tracker = target as SettleTracker
                // posted is cleared first, so the tracker no longer reads as posted whichever
                // branch follows.
                tracker.posted = false

                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i

                // While the drag helper is still settling, settling is requested again toward the
                // same targetState. Once it stops, x receives targetState only when h is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(tracker.targetState)
                }
            }
            14 -> {
                val testSuiteActivity = target as TestSuiteActivity
                TestSuiteActivity.d(testSuiteActivity)
            }
            15 -> {
                val inputFrame = (target as TextInputLayout).d
                inputFrame.requestLayout()
            }
            16 -> {
                // Stores the paths of the theme's wallpaper previews in the shared preferences.
                val themeDownloadActivity = target as ThemeDownloadActivity

                val context: Context = themeDownloadActivity.appContext
                val root = ThemeStorage.themeRoot

                val themeInfo = themeDownloadActivity.themeInfo

                val themeId = themeInfo.themeId

                // Previews are read from the folder named by the theme id under the theme root.
                // listFiles gives null when that path is missing or not a directory, and then
                // nothing is stored.
                val themeDir = File(root, themeId)

                val files = themeDir.listFiles()

                if (files != null) {
                    val wallpaperFiles = ArrayList<File>()
                    for (file in files) {
                        val name = file.name
                        // Matching is case-sensitive and the suffix check has no dot:
                        // wallpaper_0.png matches, while Wallpaper_0.png and preview.png do not.
                        val isWallpaper = name.startsWith("wallpaper", false)
                        val fileName = file.name
                        if (isWallpaper and fileName.endsWith("png", false)) {
                            wallpaperFiles.add(file)
                        }
                    }

                    val paths = ArrayList<String>(wallpaperFiles.size)

                    // Keys follow listFiles order, which File does not sort, so which path gets
                    // index 0 depends on the file system.
                    for (file in wallpaperFiles) {
                        paths.add(file.absolutePath)
                    }

                    // No previews writes nothing, so any earlier keys stay. Keys written are
                    // picPreURL_0 to picPreURL_(size-1), plus picPreURL_size.
                    if (paths.size > 0) {
                        val prefsName = StringBuilder()
                        prefsName.append(context.packageName)
                        prefsName.append("_preferences")

                        // The name follows the default-preferences pattern
                        // packageName_preferences.
                        val sharedPreferences: SharedPreferences = context.getSharedPreferences(prefsName.toString(), Context.MODE_MULTI_PROCESS)
                        val edit = sharedPreferences.edit()

                        for ((index, path) in paths.withIndex()) {
                            val key = StringBuilder()
                            key.append("picPreURL_")
                            key.append(index)

                            edit.putString(key.toString(), path)
                        }

                        edit.putInt("picPreURL_size", paths.size)

                        // commit writes synchronously before run continues; its success flag is
                        // not checked.
                        edit.commit()
                    }
                }
            }
            17 -> {
                val themeStoreSplashActivity = target as ThemeStoreSplashActivity

                val intent = Intent(themeStoreSplashActivity, KKStoreTabHostActivity::class.java)

                // Extras the splash was started with are forwarded, so the tab host receives the
                // same launch arguments.
                if (themeStoreSplashActivity.intent != null && themeStoreSplashActivity.intent.extras != null) {
                    val extras: Bundle = themeStoreSplashActivity.intent.extras!!

                    intent.putExtras(extras)
                }

                // A failed launch is swallowed, and the splash still finishes below.
                try {
                    themeStoreSplashActivity.startActivity(intent)
                } catch (e: Exception) {
                }

                // Zero animation resources suppress the transition animation before the splash
                // closes.
                themeStoreSplashActivity.overridePendingTransition(0, 0)
                themeStoreSplashActivity.finish()
            }
            18 -> (target as TimeChangeHandler).onTimeChange()
            19 -> (target as Toolbar).n()
            20 -> (target as ActiveStateHolder).setActive(false)
            21 -> {
                val webViewStartUpCallback = target as WebViewCompat.WebViewStartUpCallback

                val result = StartUpResult(11)

                webViewStartUpCallback.onSuccess(result)
            }
            22 -> (target as WidgetWeatherActivity).actionView.performClick()
            23 -> {
                val request = target as QueuedRequest
                val executor = request.executor as RequestExecutor
                // Does not run the request here; it wraps the request as action 24 and queues it
                // on the request's executor.
                executor.enqueue(QueuedAction(24, request))
            }
            24 -> com.ironsource.bt.j(target as com.ironsource.ws)
            25 -> com.ironsource.bt.b.c(target as com.ironsource.ps)
            26 -> com.ironsource.bw.h(target as com.ironsource.bw)
            27 -> com.ironsource.ct.g(target as com.ironsource.ts)
            28 -> (target as ads_mobile_sdk.fh2).c()
            else -> (target as StateView).applyState(0)
        }
    }
}
