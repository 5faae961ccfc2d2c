/*
 * Immutable settings for RGBLight: the gradient colours, the time of one full turn in ms, and the
 * corner radius and border width in dp. RGBLight scales the last two by screen density.
 */
package com.quadevia.launcher.liveEffect.rgbLight;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

/** A marquee border: colours that run round the screen edge once every duration ms. */
public final class RGBLightItem extends LiveEffectItem {
    private final int[] colors;
    private final int duration;
    private final int cornerRadius;
    private final int borderWidth;

    public RGBLightItem(int image, int txt, String name, int[] colors, int duration, int cornerRadius, int borderWidth) {
        super(image, txt, name);
        this.colors = colors;
        // RGBLight treats a duration below 1 as 1 ms.
        this.duration = duration;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
    }

    public int[] getColors() {
        return colors;
    }

    public int getDuration() {
        return duration;
    }

    /** Corner radius in dp. */
    public int getCornerRadius() {
        return cornerRadius;
    }

    /** Border width in dp. */
    public int getBorderWidth() {
        return borderWidth;
    }
}
