/*
 * Builds a DandelionParticle from the given texture arrays, index and fixed size, forwarding every
 * argument unchanged.
 */
package com.quadevia.launcher.liveEffect.particle;

public final class DandelionFactory extends ParticleGroup.ParticleFactoryAdapter {
    @Override
    public final Particle create(int[] textures, int[] textureWidths, int[] textureHeights,
                                 int index, int[] fixedSize) {
        return new DandelionParticle(textures, textureWidths, textureHeights, index, fixedSize);
    }
}
