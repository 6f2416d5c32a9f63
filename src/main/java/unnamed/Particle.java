/*
 * Holds the ParticleSystem it belongs to, fixed when it is constructed.
 */
package unnamed;

public final class Particle {
    public final ParticleSystem system;

    public Particle(ParticleSystem system) {
        this.system = system;
    }
}
