/*
 * Suspend function object that invalidates the level image so that its next draw uses the new clip
 * level; a null image is skipped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Redraws the battery widget's level image once its clip level has changed. */
class BatteryUpdateAction(private val state: BatteryWidgetHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.levelImage?.invalidate()
    }
}
