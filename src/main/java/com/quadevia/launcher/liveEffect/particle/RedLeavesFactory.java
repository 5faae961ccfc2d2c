/*
 * Supplies StarParticle instances to a particle group, forwarding every resource array and the
 * variant unchanged.
 */
package com.quadevia.launcher.liveEffect.particle;

public final class RedLeavesFactory extends ParticleGroup.ParticleFactoryAdapter
{
    @Override
    public Particle create(final int[] resourceIndexes, final int[] everyResourceCounts, final int[] resourceIds, final int variant, final int[] startRectResourceIds)
    {
        return new StarParticle(resourceIndexes,everyResourceCounts,resourceIds,variant,startRectResourceIds);
    }
}
