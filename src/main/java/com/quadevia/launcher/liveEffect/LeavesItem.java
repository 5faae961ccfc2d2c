/*
 * A category entry keyed "leaves" that the GL view replaces with the saved leaves effect.
 */
package com.quadevia.launcher.liveEffect;

import newer.galaxy.note.launcher.R;

public final class LeavesItem extends LiveEffectItem {
    public LeavesItem() {
        super(R.drawable.ic_leaves, R.string.live_effect_leaves, "leaves");
    }
}
