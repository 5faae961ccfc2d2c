/*
 * Describes a particle effect for ParticleProgram: the image resources to load and how many
 * particles to make of each type. The count form leaves typeTextures null, so its particles choose
 * among all images at random on every life. In the typed form, each typeTextures entry is an index
 * into images.
 */
package com.quadevia.launcher.liveEffect.particle;

import com.quadevia.launcher.liveEffect.LiveEffectItem;

/**
 * A GL particle effect: its images and how many particles show them. The count form makes count
 * particles of type 0 that pick an image at random; the typed form makes counts[i] particles of type
 * i, each showing image typeTextures[i].
 */
public class ParticleItem extends LiveEffectItem {
    private final int[] images;
    private final int[] counts;
    private final int[] typeTextures;

    public ParticleItem(int image, int txt, int count, String name, int[] images) {
        super(image, txt, name);
        this.images = images;
        this.counts = new int[]{count};
        this.typeTextures = null;
    }

    public ParticleItem(int image, int txt, int[] images, String name, int[] counts, int[] typeTextures) {
        super(image, txt, name);
        this.images = images;
        this.counts = counts;
        this.typeTextures = typeTextures;
    }

    public final int[] getImages() {
        return images;
    }

    public final int[] getCounts() {
        return counts;
    }

    public final int[] getTypeTextures() {
        return typeTextures;
    }
}
