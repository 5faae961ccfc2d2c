/*
 * Runs a single suspend block in a scope built from the given context, keeping at most one
 * launched job that can be restarted or cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope as CoroutineScopeFactory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class JobController(cr: CoroutineContextRef, val block: suspend CoroutineScope.() -> Unit) : JobControlApi {
  val scope: CoroutineScope = CoroutineScopeFactory(cr)
  var job: Job? = null

  override fun cancelJob() {
    // The job is cancelled with JobStoppedException as its cause, and clearing the field lets the
    // next startJob launch without cancelling again.
    job?.cancel(JobStoppedException())
    job = null
  }

  override fun cancelAndReset() {
    cancelJob()
  }

  override fun startJob() {
    if (job != null) {
      // A restart cancels the previous run before launching anew, so two copies of the block never
      // run from this controller at once.
      job!!.cancel("Old job was still running!")
    }
    job = scope.launch(block = block)
  }
}
