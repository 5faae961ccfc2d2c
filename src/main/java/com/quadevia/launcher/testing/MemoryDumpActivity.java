/*
 * Test activity that binds to the MemoryTracker service each time it starts. When the binding
 * connects, it dumps the process heap to a cache file, opens a share chooser for that file, and
 * then finishes itself. onStart builds a FinishStep that TrackerConnection runs after the dump, so
 * the activity stays up only until the service connects and the dump returns. dumpHprofAndShare
 * can also be called on its own with any Context.
 */
package com.quadevia.launcher.testing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class MemoryDumpActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        FinishStep finish = new FinishStep(this);
        TrackerConnection conn = new TrackerConnection(this, finish);
        Log.v("MemoryDumpActivity", "attempting to bind to memory tracker");
        // BIND_AUTO_CREATE creates the service if it is not running. The dump happens later, in
        // the connection callback, not here.
        bindService(new Intent(this, MemoryTracker.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Writes the heap of this process to an hprof file in the cache and offers to share it;
     * returns the file, or null when the dump failed.
     */
    public static File dumpHprofAndShare(Context context) {
        File dir = new File(context.getCacheDir(), "memory_dumps");
        // The mkdirs result is ignored. It returns false when the directory already exists, which
        // is the normal case on later runs.
        dir.mkdirs();
        // The millisecond timestamp gives each dump its own name, in the form
        // launcher-<millis>.hprof, so successive dumps do not overwrite one another.
        File file = new File(dir, "launcher-" + System.currentTimeMillis() + ".hprof");
        try {
            Debug.dumpHprofData(file.getPath());
        } catch (IOException e) {
            Log.e("MemoryDumpActivity", "memory dump failed", e);
            return null;
        }
        // The authority is the package name plus .memorydump. A FileProvider registered under that
        // authority and covering this cache directory is required for getUriForFile to succeed.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".memorydump", file);
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-Activity context, such as the
        // service that TrackerConnection passes in.
        context.startActivity(Intent.createChooser(share, "Share memory dump").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return file;
    }

    static final class FinishStep implements Runnable {
        final MemoryDumpActivity activity;

        public FinishStep(MemoryDumpActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            this.activity.finish();
        }
    }

    static final class TrackerConnection implements ServiceConnection {
        final Runnable andThen;

        public TrackerConnection(MemoryDumpActivity activity, Runnable runnable) {
            this.andThen = runnable;
        }

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            Log.v("MemoryDumpActivity", "service connected, dumping...");
            // The cast holds because MemoryTracker.onBind returns a
            // MemoryTracker$MemoryTrackerInterface.
            MemoryTracker$MemoryTrackerInterface tracker = (MemoryTracker$MemoryTrackerInterface) service;
            MemoryDumpActivity.dumpHprofAndShare(tracker.getService());
            // Runs whether or not the dump succeeded, so with FinishStep the activity closes
            // either way.
            andThen.run();
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
        }
    }
}
