/*
 * Checks the particle system through its public entry points. ParticleGroup builds particles from
 * a named factory, the texture and size arrays, and per-type counts. setSize is the call that
 * creates the particles and runs their start hooks, so every test calls it before reading any
 * particle state. Single particles are then advanced with update(ms) and probed with hit(x, y).
 * The shared texture ids 10 to 12 let any texture read back be traced to its slot.
 */
package com.quadevia.launcher.liveEffect.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParticleTest {
    /**
     * Distinct ids, so the value getTexture() returns shows which slot a particle took: 10 is slot
     * 0 and 12 is slot 2.
     */
    private static final int[] TEXTURES = {10, 11, 12};
    private static final int[] SIZES = {100, 100, 100};

    @Test
    public void typedItemsGiveEachTypeItsCountAndTexture() {
        // flower4: seven types of one particle each; type i shows texture typeTextures[i]
        ParticleGroup group = new ParticleGroup(ParticleProgram.getFactory("flower4"), TEXTURES, SIZES, SIZES,
                new int[]{1, 1, 1, 1, 1, 1, 1}, new int[]{0, 1, 2, 2, 2, 2, 2});
        group.setSize(1080, 1920, 0.5625f, 1, 1);
        ArrayList<Particle> particles = group.getParticles();
        // Seven types with one particle each give seven particles, and the loop relies on their
        // order following the type index.
        assertEquals(7, particles.size());
        // The last constructor array gives each type a texture slot: 0, 1, 2, 2, 2, 2, 2. Mapped
        // through TEXTURES, that yields 10, 11, 12, 12, 12, 12, 12.
        int[] expected = {10, 11, 12, 12, 12, 12, 12};
        for (int i = 0; i < 7; i++) {
            assertEquals(i, particles.get(i).type);
            assertEquals(expected[i], particles.get(i).getTexture());
        }
        // the count form: one type, every particle on one of the item's textures
        ParticleGroup snow = new ParticleGroup(ParticleProgram.getFactory("snow"), TEXTURES, SIZES, SIZES,
                new int[]{30}, null);
        snow.setSize(1080, 1920, 0.5625f, 1, 1);
        // A single count of 30 with no per-type texture map yields 30 particles. Each texture is
        // only checked to lie within the three ids, since which one a particle gets is not fixed
        // here.
        assertEquals(30, snow.getParticles().size());
        for (Particle particle : snow.getParticles()) {
            assertTrue(particle.getTexture() >= 10 && particle.getTexture() <= 12);
        }
    }

    @Test
    public void aVariantSetAfterTheConstructorDecidesTheBehaviour() {
        // The variant is assigned after super(); the hooks first run in setSize, so they see it.
        SnowParticle bubble = new SnowParticle(TEXTURES, SIZES, SIZES, 3);
        bubble.setSize(1080, 1920, 0.5625f, 1, 1);
        // This advances the bubble two seconds, so a variant read before it was assigned would
        // have left a nonzero angle behind.
        bubble.update(2000);
        assertEquals(0f, bubble.angle, 0f); // variant 3 is never rotated
        // The factory is called with 2 and the map {0, 1, 2}. After setSize, the particle reports
        // variant 4 and texture 12, the last of TEXTURES.
        Peach1Particle flower = (Peach1Particle) new Turpeth4Factory().create(TEXTURES, SIZES, SIZES, 2, new int[]{0, 1, 2});
        flower.setSize(1080, 1920, 0.5625f, 1, 1);
        assertEquals(4, flower.variant);
        assertEquals(12, flower.getTexture());
    }

    @Test
    public void aParticleStartsAgainWhenItsLifeIsOver() {
        Meteor1Particle meteor = new Meteor1Particle(TEXTURES, SIZES, SIZES);
        meteor.setSize(1080, 1920, 0.5625f, 1, 1);
        // activeTime is drawn when setSize starts the particle, so the test knows only its 3000 to
        // 8000 ms range.
        long life = meteor.activeTime;
        assertTrue(life >= 3000 && life <= 8000);
        meteor.update(life); // a meteor lives until its time is exceeded
        // Reaching the life exactly keeps the particle on its last frame with alpha 0. Only going
        // past it restarts the particle.
        assertEquals(life, meteor.currentActiveTime);
        assertEquals(0f, meteor.alpha, 0.001f);
        // One more millisecond exceeds the life. Both counters reset to zero, and a new position
        // is drawn within plus or minus xMax and 0 to yMax.
        meteor.update(1);
        assertEquals(0, meteor.currentActiveTime);
        assertEquals(0f, meteor.currentProgress, 0f);
        assertTrue(Math.abs(meteor.x) <= meteor.xMax && meteor.y >= 0 && meteor.y <= meteor.yMax);
    }

    @Test
    public void aTapHitsOnlyAParticleItLandsOn() {
        // The disc sits at (0, yMax / 2), half the shorter side wide: 540 px of 1080, so 0.5 units.
        PictureDiscParticle disc = new PictureDiscParticle(TEXTURES, SIZES, SIZES);
        disc.setSize(1080, 1920, 1, 1, 1);
        disc.update(1000);
        // A point at the disc's centre and one 0.45 units to its side both land on it.
        assertTrue(disc.hit(0, 0.5f));
        assertTrue(disc.hit(0.45f, 0.5f));
        // A point 0.6 units to the side misses, and so does a point with negative y, so the test
        // bounds both x and y.
        assertFalse(disc.hit(0.6f, 0.5f));
        assertFalse(disc.hit(0, -0.5f));
    }
}
