/*
 * A category entry keyed "flower" that the GL view replaces with the saved flower effect.
 */
package com.quadevia.launcher.liveEffect;

import newer.galaxy.note.launcher.R;

public final class FlowerItem extends LiveEffectItem {
    public FlowerItem() {
        super(R.drawable.ic_flower, R.string.live_effect_flowers, "flower");
    }
}
