package com.quadevia.launcher.testing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Connection used by WeightWatcher; a binder that is not the tracker interface fails the cast with
 * ClassCastException.
 */
final class WeightWatcher$2 implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        MemoryTracker$MemoryTrackerInterface tracker = (MemoryTracker$MemoryTrackerInterface) service;
        Log.v("WeightWatcher", "memory tracker connected: " + tracker.getService());
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }

    public WeightWatcher$2() {
    }
}
