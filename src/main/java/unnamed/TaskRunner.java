/*
 * One shared single-thread executor, so tasks run one at a time and a long task delays every later
 * one.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs work off the main thread, one task after another in the order given. */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TaskRunner");
        // A daemon thread, so an idle worker does not keep the JVM alive.
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static <T> Future<T> submit(Runnable task, T result) {
        // The Future yields result once the task has finished.
        return EXECUTOR.submit(task, result);
    }
}
