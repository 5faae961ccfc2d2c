/*
 * Creates each particle as a WillowParticle, passing the texture arrays, type and offsets to its
 * constructor unchanged.
 */
package com.quadevia.launcher.liveEffect.particle;

public final class WillowFactory extends ParticleGroup.ParticleFactoryAdapter{

	public WillowFactory()
	{
	}

	@Override
	public final Particle create(int textureWidth[], int textureHeight[], int texture[],
            final int type, int textureOffset[])
	{
		return new WillowParticle(textureWidth, textureHeight, texture, type, textureOffset);
	}
}
