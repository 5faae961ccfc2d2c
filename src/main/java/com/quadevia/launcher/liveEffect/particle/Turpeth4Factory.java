/*
 * Creates each particle as a Peach1Particle, passing the texture arrays, type and offsets to its
 * constructor unchanged.
 */
package com.quadevia.launcher.liveEffect.particle;

public final class Turpeth4Factory extends ParticleGroup.ParticleFactoryAdapter{

	public Turpeth4Factory()
	{
	}

	@Override
	public final Particle create(int textureWidth[], int textureHeight[], int texture[],
            final int type, int textureOffset[])
	{
		return new Peach1Particle(textureWidth, textureHeight, texture, type, textureOffset);
	}
}
