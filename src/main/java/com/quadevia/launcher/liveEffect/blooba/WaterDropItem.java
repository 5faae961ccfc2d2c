/*
 * Adds a drop image id and a count to the base item. The constructor takes the name first and
 * passes image, text and name to the base in that order.
 */
package com.quadevia.launcher.liveEffect.blooba;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

/** Bouncing drops: count copies of one image that drift over the screen and flee a touch. */
public final class WaterDropItem extends LiveEffectItem {
    private final int dropImage;
    private final int count;

    public WaterDropItem(String name, int image, int txt, int dropImage, int count) {
        super(image, txt, name);
        this.dropImage = dropImage;
        this.count = count;
    }

    public int getDropImage() {
        return dropImage;
    }

    public int getCount() {
        return count;
    }
}
