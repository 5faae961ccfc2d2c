/*
 * Shows the broadcast battery level as text and as a clip fill, then launches BatteryUpdateAction
 * in the widget slot's coroutine scope.
 */
package com.welrovan.cmnwidgetsdk.widget.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import kotlinx.coroutines.launch
import unnamed.BatteryUpdateAction
import unnamed.BatteryWidgetHolder

class BatteryLevelReceiver(
    val state: BatteryWidgetHolder
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // If the level extra is absent, the widget shows a full 100%.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
        state.levelText?.text = "${level}%"
        // The level is scaled by 100, so 42 becomes 4200. Image drawables of any other type are
        // left as they are.
        if (state.levelImage?.drawable is ClipDrawable) {
            // ClipDrawable levels run from 0 to 10000
            (state.levelImage?.drawable as ClipDrawable).level = 100*level
        }

        // The coroutine is launched only after both views are set.
        state.slot.slotScope.launch(block = BatteryUpdateAction(state))

    }
}
