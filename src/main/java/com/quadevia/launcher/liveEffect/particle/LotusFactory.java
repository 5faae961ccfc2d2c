/*
 * Creates lotus particles that all share one CollisionHelper, so every particle made by a factory
 * takes its rectangle from, and tests against, the same helper.
 */
package com.quadevia.launcher.liveEffect.particle;

public final class LotusFactory extends ParticleGroup.ParticleFactoryAdapter {
    private CollisionHelper collisionHelper;

    public LotusFactory() {
        this.collisionHelper = new CollisionHelper();
    }

    public final Particle create(int[] textures, int[] widths, int[] heights, int type, int[] indexList) {
        return new LotusParticle(textures, widths, heights, type, indexList, this.collisionHelper);
    }
}
