/*
 * Live effect entry keyed "footprint", with the foot icon and label.
 */
package com.quadevia.launcher.liveEffect;

import newer.galaxy.note.launcher.R;

public final class FootItem extends LiveEffectItem {

    public FootItem() {
        super(R.drawable.ic_foot, R.string.live_effect_foot, "footprint");
    }
}
