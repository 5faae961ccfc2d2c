package com.quadevia.launcher.testing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that the memory dump activity and the weight watcher view bind to; its binder hands
 * the running service to them.
 */
public class MemoryTracker extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new MemoryTracker$MemoryTrackerInterface() {
            @Override
            public MemoryTracker getService() {
                return MemoryTracker.this;
            }
        };
    }
}
