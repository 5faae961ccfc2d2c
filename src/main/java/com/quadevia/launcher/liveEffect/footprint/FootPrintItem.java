/*
 * Stores the footprint image ids as given, next to the base item's icon, label and name.
 */
package com.quadevia.launcher.liveEffect.footprint;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

/** Footprints that walk over the screen: a left and a right image, or one image for both feet. */
public final class FootPrintItem extends LiveEffectItem {
    private final int[] images;

    public FootPrintItem(int[] images, int image, int txt, String name) {
        super(image, txt, name);
        this.images = images;
    }

    public int[] getImages() {
        return images;
    }
}
