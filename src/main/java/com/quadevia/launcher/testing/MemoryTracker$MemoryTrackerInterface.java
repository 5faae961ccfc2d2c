/*
 * Binder type that MemoryTracker returns from onBind, letting bound clients reach the running
 * service through getService().
 */
package com.quadevia.launcher.testing;

import android.os.Binder;

public abstract class MemoryTracker$MemoryTrackerInterface extends Binder {
    public abstract MemoryTracker getService();
}
