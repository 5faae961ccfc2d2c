/*
 * Turns system time broadcasts into callbacks for every listener registered in TimeTickRegistry.
 * Each broadcast is read once for its action, then a TimeTickRunnable carrying the listener and an
 * event type is posted to the registry's handler for each live listener, so listeners run on that
 * handler's thread rather than inside onReceive.
 */
package com.midelor.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AppLogger
import unnamed.ListUtils
import unnamed.TimeTickRegistry
import unnamed.TimeTickRunnable

class TimeTickUtil {

    class TimeChangeReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent throws here, before any listener is touched.
            val action = intent!!.action
            // The loop walks a copy of the registry list, so listeners added or removed during
            // dispatch do not change this pass.
            val listeners = ListUtils.copyOf(TimeTickRegistry.listeners)
            for (reference in listeners!!) {
                // A reference whose get() returns null is skipped, so no runnable is posted and
                // nothing is logged for it.
                val listener = reference.get()
                if (listener != null) {
                    val logger = AppLogger.logger
                    logger.setTag("TimeTickUtil")
                    logger.debug("onReceive: $listener action=${intent!!.action}")
                    // ACTION_DATE_CHANGED maps to type 0 (dateChangedType), and any other action
                    // maps to type 1.
                    if (Intent.ACTION_DATE_CHANGED == action) {
                        // If the registry has no handler, the safe call posts nothing and the
                        // event is dropped.
                        TimeTickRegistry.handler?.post(
                            TimeTickRunnable(
                                listener,
                                dateChangedType
                            )
                        )
                    } else {
                        TimeTickRegistry.handler?.post(
                            TimeTickRunnable(
                                listener,
                                1
                            )
                        )
                    }
                }
            }
        }

        companion object {
            const val dateChangedType = 0
        }
    }
}
