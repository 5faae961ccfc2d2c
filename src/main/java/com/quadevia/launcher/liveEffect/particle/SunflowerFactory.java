/*
 * Creates every particle through SnowParticle's five-argument constructor, so each one runs
 * variant 5 with the given type.
 */
package com.quadevia.launcher.liveEffect.particle;

public final class SunflowerFactory extends ParticleGroup.ParticleFactoryAdapter{

	public SunflowerFactory()
	{
	}

	@Override
	public final Particle create(int textureWidth[], int textureHeight[], int texture[],
            final int type, int textureOffset[])
	{
		return new SnowParticle(textureWidth, textureHeight, texture, type, textureOffset);
	}
}
