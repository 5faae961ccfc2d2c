package com.quadevia.launcher.testing;

import android.app.Service;

/**
 * Service that the memory dump activity and the weight watcher view bind to; subclasses supply the
 * binder.
 */
public abstract class MemoryTracker extends Service {
}
