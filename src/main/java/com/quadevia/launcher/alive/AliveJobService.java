/*
 * A JobService that does nothing when run: onStartJob returns false, so the job finishes at once,
 * and onStopJob's false asks for no retry.
 */
package com.quadevia.launcher.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The periodic job that start-up schedules to keep the launcher's process alive; it has no work of its own. */
public class AliveJobService extends JobService {
    public static final int JOB_ID = 1010;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
