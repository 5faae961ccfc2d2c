/*
 * A runnable dispatched by kind. Only 28 does any work, passing the target to
 * initializeApplication, so target must then be a LauncherApplication; other kinds are no-ops.
 */
package unnamed;

import com.quadevia.launcher.LauncherApplication;

/** Start-up work run through TaskRunner; kind 28 initializes the application. */
public final class LaunchTask implements Runnable {
    private final int kind;
    private final Object target;

    public LaunchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 28) {
            LauncherApplication.initializeApplication((LauncherApplication) target);
        }
    }
}
