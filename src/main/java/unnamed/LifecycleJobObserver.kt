// CancellableContinuationImpl is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Runs block under mutex in a job that lives from startEvent to stopEvent. The suspended
 * continuation resumes when the lifecycle is destroyed.
 */
internal class LifecycleJobObserver(
    val startEvent: LifecycleEvent,
    val jobRef: ObjectRef<Job?>,
    val scope: CoroutineScope,
    val stopEvent: LifecycleEvent,
    val continuation: CancellableContinuationImpl<Any?>,
    val mutex: Mutex,
    val block: Function2<*, *, *>
) : LifecycleObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (event) {
            startEvent -> {
                // Each startEvent launches a new job and overwrites jobRef without cancelling the
                // previous job. The return skips the destroy check.
                jobRef.value = scope.launch(block = LockedBlockLambda(mutex, block, null, 8) as suspend CoroutineScope.() -> Unit)
                return
            }
            stopEvent -> {
                jobRef.value?.cancel()
                // Clearing the reference lets a later stopEvent with no running job do nothing.
                jobRef.value = null
            }
        }
        // Reached after stopEvent and after unmatched events. Resuming here on ON_DESTROY ends the
        // caller's wait.
        if (event == LifecycleEvent.ON_DESTROY) {
            continuation.resumeWith(Result.success(UnitValue))
        }
    }
}
