package com.quadevia.launcher.testing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Connection to the memory tracker. Only the follow-up runnable is kept; the activity argument is
 * not stored.
 */
final class MemoryDumpActivity$2 implements ServiceConnection {
    final Runnable val$andThen;

    public MemoryDumpActivity$2(MemoryDumpActivity activity, Runnable runnable) {
        this.val$andThen = runnable;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        Log.v("MemoryDumpActivity", "service connected, dumping...");
        // The binder is cast directly, so a service that returns any other binder type makes this
        // throw ClassCastException.
        MemoryTracker$MemoryTrackerInterface tracker = (MemoryTracker$MemoryTrackerInterface) service;
        MemoryDumpActivity.dumpHprofAndShare(tracker.getService());
        val$andThen.run();
    }

    /**
     * Nothing is kept from the connection, so there is nothing to release on disconnect.
     */
    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }
}
