package com.example.application.usetime

import android.app.Application
import unnamed.UseTimeTracker

// Holds the usage state that UseTimeTracker updates through the activity lifecycle callbacks.
class UseTimeApplication : Application() {
    @JvmField
    var totalUseTime: Long = 0
    @JvmField
    var currentActivity: String? = null
    @JvmField
    var activityCount: Int = 0
    override fun onCreate() {
        super.onCreate()
        // Registered before any activity is created, so the first activity's callbacks are also
        // seen.
        registerActivityLifecycleCallbacks(UseTimeTracker(this))
    }
}
