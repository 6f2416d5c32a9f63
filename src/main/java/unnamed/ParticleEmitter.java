/*
 * Per-frame particle effect. Each update call advances live particles by the time since the
 * previous call, draws them as circles on the scope, and, when one random bit is set and fewer
 * than 120 are live, spawns a burst of eight. Dead particles move to a pool capped at 40 and are
 * reused at spawn time to limit allocation. The particle list, the pool and lastFrameTime are
 * state carried from frame to frame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParticleEmitter implements FrameListener {
    public final ArrayList particles = new ArrayList();
    public final ArrayList pool = new ArrayList();
    /**
     * Zero means no frame has been seen yet, which forces the first step to be zero.
     */
    public long lastFrameTime;
    public final RandomSource random = RandomFactory.create(System.currentTimeMillis());

    @Override
    public final void update(ComposeOwner scope, long frameTime) {
        long dt;
        long last = this.lastFrameTime;
        this.lastFrameTime = frameTime;
        // On the first frame, or when the clock does not advance, dt is 0, so nothing moves or
        // ages. Otherwise the gap is capped at 17, so a gap of 40 after a stall advances particles
        // by only 17.
        if (last == 0 || frameTime <= last) {
            dt = 0;
        } else {
            dt = Math.min(17L, frameTime - last);
        }

        // Update existing particles
        int i = 0;
        // i advances only when nothing is removed, because remove(i) shifts the next particle into
        // slot i.
        while (i < this.particles.size()) {
            Object particleObj = this.particles.get(i);
            Particle particle = (Particle) particleObj;
            if (particle.age >= particle.lifetime) {
                this.particles.remove(i);
                // Once the pool holds 40 particles, further dead particles are simply dropped.
                if (this.pool.size() < 40) {
                    this.pool.add(particle);
                }
            } else {
                float progress = particle.age / particle.lifetime;
                float clampedProgress = IntRanges.coerceIn(progress, 0.0f, 1.0f);
                // alpha = 1f - (1f - (1f - progress)^2)
                float oneMinusProgress = 1.0f - clampedProgress;
                // This reduces to (1 - progress) squared, so at progress 0.5 alpha is 0.25, and it
                // falls to 0 at the end of the lifetime.
                particle.alpha = 1.0f - (1.0f - oneMinusProgress * oneMinusProgress);
                float divisor = 500.0f;
                // Step is velocity times speed times dt over 500. For example, velocityX 1.5,
                // speed 20 and dt 17 move x by 1.02.
                particle.x = particle.x + ((particle.velocityX * particle.speed * ((float) dt)) / divisor);
                particle.y = particle.y + ((particle.velocityY * particle.speed * ((float) dt)) / divisor);
                // velocityY grows by dt/100 each frame, a steady pull toward larger y, which is
                // downward in Compose coordinates.
                particle.velocityY = particle.velocityY + ((float) dt) / 100.0f;
                // Age accumulates dt, so particles stop aging while dt is 0.
                particle.age = particle.age + ((float) dt);
                i = i + 1;
            }
        }

        // Draw all particles
        for (Particle p : (ArrayList<Particle>) this.particles) {
            long c = Color2.copyWithAlpha(p.color, IntRanges.coerceIn(p.alpha, 0.0f, 1.0f));
            // Radius is toPx(0.75) times the particle scale, never less than 0.8 times that base.
            float size = scope.toPx(0.75f) * Math.max(p.scale, 0.8f);
            // Offset packs x into the high and y into the low 32 bits
            long offset = ((long) Float.floatToRawIntBits(p.x)) << 32 | (Float.floatToRawIntBits(p.y) & 0xffffffffL);
            ComposeOwner.drawCircle(scope, c, size, offset, null, 120);
        }

        // Spawn new particles
        RandomSource rnd = this.random;
        if (rnd.nextBits(1) != 0 && this.particles.size() < 120) {
            // getSize packs width in the high 32 bits and height in the low 32 bits, the same
            // layout as the offset above. The spawn x spans the full width.
            float spawnX = rnd.nextFloat() * Float.intBitsToFloat((int) (scope.getSize() >> 32));
            float randomY = rnd.nextFloat();
            float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
            // Spawn y is kept 16 units (converted by toPx) above the bottom and clamped at 0, so a
            // view shorter than that spawns every burst at y 0.
            float adjustedY = height - scope.toPx(16.0f);
            if (adjustedY < 0.0f) {
                adjustedY = 0.0f;
            }
            float spawnY = randomY * adjustedY;

            // Pick a random color
            List colors = one.mixin.android.ui.wallet.home.components.ParticlePalette.colors;
            // The colour is picked once per burst, so all eight particles share it.
            int colorIdx = rnd.nextInt(0, colors.size());
            long chosenColor = ((Color2) colors.get(colorIdx)).value;

            int count = 8;
            int i2 = 0;
            while (i2 < count) {
                // The draw is shifted by -225, so 0 gives -225 degrees and 135 gives -90 degrees,
                // whose sine of -1 points straight up the screen.
                int angleDeg = rnd.nextInt(0, 270) + -225;
                Particle p;
                // A pooled particle is reused when one is available; every field is reset below,
                // so nothing from its previous life leaks into the new one.
                if (this.pool.isEmpty()) {
                    p = new Particle();
                } else {
                    p = (Particle) this.pool.remove(0);
                }

                p.x = spawnX;
                p.y = spawnY;
                // Converts degrees to radians; the cosine is scaled by 1.5, so bursts spread wider
                // horizontally than vertically.
                double angleRad = ((double) angleDeg) * 0.017453292519943295;
                p.velocityX = 1.5f * ((float) Math.cos(angleRad));
                p.velocityY = (float) Math.sin(angleRad);
                p.color = chosenColor;
                p.alpha = 1.0f;
                p.age = 0.0f;
                float randomScale = rnd.nextFloat();
                float sizeFactor = 1.5f * randomScale;
                // sizeFactor is at least 1: a random value of 0.5 gives 0.75, which is raised to
                // 1, while 0.8 gives 1.2.
                if (!(1.0f < sizeFactor)) {
                    sizeFactor = 1.0f;
                }
                p.scale = sizeFactor;
                // Lifetime is 1000 plus a draw from nextInt(0, 1000).
                p.lifetime = rnd.nextInt(0, 1000) + 1000;
                // Speed is 20 plus up to 4 times a random float.
                p.speed = 4.0f * rnd.nextFloat() + 20.0f;
                this.particles.add(p);
                i2 = i2 + 1;
            }
        }
    }
}
