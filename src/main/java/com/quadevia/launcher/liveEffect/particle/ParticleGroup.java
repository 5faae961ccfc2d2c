/*
 * Builds and drives all particles of one effect. The constructor asks the factory for counts[t]
 * particles of each type t, in type order, and setSize passes the surface size to each, which
 * starts its life. update advances only particles that setSize has already set up. The renderer
 * draws from the list getParticles returns, which is the live list itself.
 */
package com.quadevia.launcher.liveEffect.particle;

import java.util.ArrayList;

/** The particles of one effect: counts[t] particles of each type t, made by one factory. */
public final class ParticleGroup {
    /** Makes one particle of a type; typeTextures maps each type to its texture index. */
    public interface ParticleFactory {
        Particle create(int[] textures, int[] widths, int[] heights, int type, int[] typeTextures);
    }

    /** Base of the factories that name a particle class for every type. */
    public abstract static class ParticleFactoryAdapter implements ParticleFactory {
    }

    private final ArrayList<Particle> mParticles = new ArrayList<>();

    public ParticleGroup(ParticleFactory factory, int[] textures, int[] widths, int[] heights, int[] counts,
                         int[] typeTextures) {
        // An empty counts array, or all-zero counts, gives an empty group.
        for (int type = 0; type < counts.length; type++) {
            for (int i = 0; i < counts[type]; i++) {
                mParticles.add(factory.create(textures, widths, heights, type, typeTextures));
            }
        }
    }

    public void setSize(int width, int height, float xMax, float yMax, float zMax) {
        for (Particle particle : mParticles) {
            particle.setSize(width, height, xMax, yMax, zMax);
        }
    }

    /** Moves every particle on by deltaTime milliseconds. */
    public void update(long deltaTime) {
        for (Particle particle : mParticles) {
            if (particle.isInit()) {
                particle.update(deltaTime);
            }
        }
    }

    public ArrayList<Particle> getParticles() {
        return mParticles;
    }
}
