package com.quadevia.launcher.liveEffect.newtoncradle;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

/** A Newton's cradle of five balls; the balls show the effect's saved pictures when there are any. */
public final class NewtonCradleItem extends LiveEffectItem {
    private final boolean isPreview;

    public NewtonCradleItem(boolean isPreview, String name, int image, int txt) {
        super(image, txt, name);
        this.isPreview = isPreview;
    }

    public boolean isPreview() {
        return isPreview;
    }
}
