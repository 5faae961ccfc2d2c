/*
 * Counts device unlocks in private shared preferences: each user-present broadcast clears any
 * positive count under the first key and increments the count under the second.
 */
package com.example.application.usetime.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import unnamed.DateFormats
import unnamed.UnlockKeys

class StartReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored.
        if (intent.action == Intent.ACTION_USER_PRESENT) {
            val sp: SharedPreferences =
                context.applicationContext.getSharedPreferences("unlock_preferences", Context.MODE_PRIVATE)
            val date = DateFormats.format
            // UnlockKeys.keys() must return at least two entries, or this indexing throws.
            val firstLoc =    UnlockKeys.keys()[0].toString()
            val secondLoc =   UnlockKeys.keys()[1].toString()

            val editor = sp.edit()
            val stored= sp.getInt(firstLoc, 0)
            // Drop the count stored under the first key, then count this unlock under the second key
            if(stored > 0){
                editor.remove(firstLoc)
            }

            // A missing key reads as 0, so the first unlock stores 1 and a stored 4 becomes 5.
            editor.putInt(secondLoc, sp.getInt(secondLoc, 0) + 1)
            // apply saves the removal and the increment together, without blocking.
            editor.apply()
        }
    }

}
