/*
 * A category entry keyed "animals" that the GL view replaces with the saved animal effect.
 */
package com.quadevia.launcher.liveEffect;

import newer.galaxy.note.launcher.R;

public final class AnimalsItem extends LiveEffectItem {
    public AnimalsItem() {
        super(R.drawable.ic_firefly, R.string.live_effect_animals, "animals");
    }
}
