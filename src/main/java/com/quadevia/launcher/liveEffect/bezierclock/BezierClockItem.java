/*
 * A LiveEffectItem with only a fixed icon, label and saved name, "bezier_clock".
 */
package com.quadevia.launcher.liveEffect.bezierclock;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

import newer.galaxy.note.launcher.R;

/** The big clock drawn over the home screen. */
public final class BezierClockItem extends LiveEffectItem {
    public BezierClockItem() {
        super(R.drawable.ic_clock, R.string.live_effect_clock, "bezier_clock");
    }
}
