/*
 * Runs one suspending job chosen by caseIndex on target. Depending on the case, delayMillis is
 * reused as a gesture delay, a packed offset or a timeout. execute returns the gesture call's
 * result for case 0 and Unit for every other case. The default case reorders a wallpaper view's
 * list, putting latest items first and pulling a sample of current-theme items to the front, then
 * hands the list to ShowWallpapersBlock on the main dispatcher.
 */
package unnamed

import android.text.TextUtils
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.WallpaperLatestView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WallpaperRefreshJob(private val caseIndex: Int, private val target: Any, private val delayMillis: Long = 0) {
    suspend fun execute(): Any? {
        when (caseIndex) {
            0 -> {
                val holder = target as GestureStateHolder
                return androidx.compose.foundation.gestures.a.a(holder.gestureState, delayMillis)
            }

            1 -> {
                val animatable = target as AnimatedValue
                val offset = PackedOffset(delayMillis)
                val spec = AnimationSpecs.defaultSpec
                AnimatedValue.animateTo(animatable, offset, spec)
            }

            2 -> {
                // The two delays add up to delayMillis. With 0, delay(-1) returns at once and
                // delay(1) still waits one millisecond.
                delay(delayMillis - 1)
                delay(1)
                // Fails the pending waiter with a timeout once the delay has passed.
                val awaiter = (target as TimeoutWaiter).awaiter
                // If nothing is waiting, the timeout passes silently.
                if (awaiter != null) {
                    val exception = WaitTimeoutException(delayMillis)
                    awaiter.resumeWith(Result.failure(exception))
                }
            }

            else -> refreshWallpapers(target as WallpaperLatestView)
        }
        return Unit
    }

    private suspend fun refreshWallpapers(view: WallpaperLatestView) {
        val startTime = System.currentTimeMillis()
        val wallpapers =
            WallpaperLatestView.loadWallpapers(view).toMutableList()
        val latestItems = ArrayList<WallpaperItem>()
        for (item in wallpapers) {
            if (item.isLatest) {
                latestItems.add(item)
            }
        }
        // ordered starts with only the latest items, while themed items are gathered from the
        // whole list, latest or not.
        val ordered = ArrayList<WallpaperItem>(
            latestItems
        )
        val themedItems = ArrayList<WallpaperItem>()
        for (item in wallpapers) {
            if (item.themeTags.contains(KKStoreTabHostActivity.currentTheme)) {
                themedItems.add(item)
            }
        }
        val themed = ArrayList<WallpaperItem>(
            themedItems
        )
        // Items of the current theme are shuffled and moved to the front.
        if (themed.size > 4) {
            themed.shuffle()
            val collection: Collection<WallpaperItem> = when (!TextUtils.equals(
                "win11",
                KKStoreTabHostActivity.currentTheme
            )) {
                true -> {
                    themed.subList(
                        0,
                        4
                    )
                }

                else -> {
                    themed
                }
            }
            ordered.removeAll(collection)
            ordered.addAll(
                0,
                collection
            )
        }
        val logger = AppLogger.instance
        System.currentTimeMillis()
        val args = arrayOf<Any?>()
        ArgChecks.i(args)
        // Suspends until ShowWallpapersBlock, given the view, the reordered list and the start
        // time, completes on Dispatchers.Main.
        withContext(
            Dispatchers.Main,
            ShowWallpapersBlock(
                view, ordered, startTime
            )
        )
    }
}
