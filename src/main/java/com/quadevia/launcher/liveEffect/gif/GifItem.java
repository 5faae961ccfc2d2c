/*
 * Holds a frame animation's drawable ids and per-frame durations, matched by index, and whether it
 * plays on an icon or full screen. The player reads them through the getters, which return the
 * stored arrays themselves, so any change to those arrays shows in the item.
 */
package com.quadevia.launcher.liveEffect.gif;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

import newer.galaxy.note.launcher.R;

/**
 * A frame animation: images shown in turn, each for its duration in ms. The no-argument form is the
 * cat that sits on a home-screen icon; the other plays full screen.
 */
public final class GifItem extends LiveEffectItem {
    private final int[] frames;
    private final int[] durations;
    private final boolean onIcon;

    public GifItem(int[] frames, int[] durations) {
        super(R.drawable.ic_water, R.string.live_effect_water, "water");
        this.frames = frames;
        this.durations = durations;
        this.onIcon = false;
    }

    public GifItem() {
        super(R.drawable.ic_cat, R.string.live_effect_cat, "cat");
        this.frames = new int[]{R.drawable.gif_cat1, R.drawable.gif_cat2};
        // Two frames of 300 ms each make a 600 ms loop.
        this.durations = new int[]{300, 300};
        this.onIcon = true;
    }

    public int[] getFrames() {
        return frames;
    }

    public int[] getDurations() {
        return durations;
    }

    public boolean isOnIcon() {
        return onIcon;
    }
}
