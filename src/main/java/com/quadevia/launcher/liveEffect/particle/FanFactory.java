package com.quadevia.launcher.liveEffect.particle;

/**
 * Builds a FanParticle from the given texture arrays, index and fixed size, forwarding every
 * argument unchanged.
 */
public final class FanFactory extends ParticleGroup.ParticleFactoryAdapter {
    @Override
    public final Particle create(int[] textures, int[] textureWidths, int[] textureHeights,
                                 int index, int[] fixedSize) {
        return new FanParticle(textures, textureWidths, textureHeights, index, fixedSize);
    }
}
