/*
 * Neon light group entry, replaced when shown by the neon variant chosen in preferences.
 */
package com.quadevia.launcher.liveEffect;

import newer.galaxy.note.launcher.R;

public final class NeonLightItem extends LiveEffectItem {

    public NeonLightItem() {
        super(R.drawable.ic_lamp1, R.string.live_effect_neon_light, "neon_light");
    }
}
