/*
 * The catalogue entry for the touch-ripple effect, with a fixed icon, label and the name "wave".
 * It carries no settings.
 */
package com.quadevia.launcher.liveEffect.wave;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

import newer.galaxy.note.launcher.R;

/** The water-ripple effect: touches on the home screen leave spreading rings. */
public final class WaveItem extends LiveEffectItem {
    public WaveItem() {
        super(R.drawable.ic_wave, R.string.live_effect_wave, "wave");
    }
}
