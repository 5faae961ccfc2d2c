/*
 * Holds the colours a BreathLight steps through, one per breath, besides the base item's image,
 * text and name. The array is stored and returned as given.
 */
package com.quadevia.launcher.liveEffect.rgbLight;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

/** A neon border that fades in and out, one colour per breath. */
public final class BreathLightItem extends LiveEffectItem {
    private final int[] colors;

    public BreathLightItem(int image, int txt, String name, int[] colors) {
        super(image, txt, name);
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }
}
