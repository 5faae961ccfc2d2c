package unnamed

import java.util.concurrent.Executors

/** Runs the ad config work on one background thread. */
object BackgroundExecutor {

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
