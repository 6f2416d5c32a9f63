/*
 * Runs once per frame through render, and each call keeps the same order of steps. It may spawn
 * one particle, then ages and moves every live particle by the elapsed time, then draws them all.
 * Particles that reach their lifetime go from the live list into a reuse pool. The live list, the
 * pool and the last frame time carry state from one frame to the next.
 */
package unnamed;

import java.util.ArrayList;

import one.mixin.android.ui.wallet.home.components.SparkleColors;

// Spawns, moves and draws short-lived sparkle particles
public final class SparkleEmitter implements FrameListener {

    /**
     * Particles currently drawn, at most 100 because spawning stops at that size.
     */
    public final ArrayList particles = new ArrayList();
    /**
     * Retired particles waiting for reuse, capped at 40; any extra ones are dropped.
     */
    public final ArrayList pool = new ArrayList();
    /**
     * Seeded from the current time, so separate emitters produce different patterns.
     */
    public final SeededRandom random = RandomFactory.create(System.currentTimeMillis());

    /**
     * Zero means no frame has been seen yet, which makes the first delta zero.
     */
    public long lastFrameTime;

    @Override
    public final void render(ComposeOwner owner, long frameTimeMillis) {
        // A particle spawns only when nextFloat returns more than 0.7 and fewer than 100 are live.
        if (random.nextFloat() > 0.7F && particles.size() < 100) {
            // The first pooled particle is reused and every field is reset below, so no state from
            // its old life remains.
            Particle particle = pool.isEmpty() ? new Particle(0) :
                    (Particle) pool.remove(0);
            // The width comes from the high 32 bits of getSize and the height from the low 32
            // bits, both stored as float bits.
            particle.x = Float.intBitsToFloat((int) (owner.getSize() >> 32));
            particle.x *= random.nextFloat();
            particle.y = Float.intBitsToFloat((int) (owner.getSize() & 0xFFFFFFFFL));
            // A 20-unit strip is kept clear at the bottom: with height 300 and toPx(20) = 40, y is
            // 260 times a random fraction, and Math.max stops it going negative.
            particle.y = Math.max(0F, particle.y - owner.toPx(20F));
            particle.y *= random.nextFloat();
            // The angle is 70 plus nextInt(0, 40) degrees, so its sine is positive and vy always
            // makes y grow.
            double angle = Math.toRadians(random.nextInt(0, 40) + 70);
            particle.vx = (float) Math.cos(angle);
            particle.vy = (float) Math.sin(angle);
            particle.alpha = 0F;
            particle.age = 0F;
            particle.scale = random.nextFloat() * 1.2F;
            particle.type = random.nextInt(0, 2);
            // Lifetime is 2000 plus nextInt(0, 100) milliseconds.
            particle.lifetime = random.nextInt(0, 100) + 2000;
            particle.size = (20F + random.nextFloat() * 4F);

            particles.add(particle);
        }

        // The delta is 0 on the first frame or when time does not move forward, and it is capped
        // at 17. Frames at 1000 and 1050 advance by 17, not 50.
        long rawDelta = lastFrameTime == 0L || frameTimeMillis <= lastFrameTime ? 0L :
                Math.min(17L, frameTimeMillis - lastFrameTime);
        this.lastFrameTime = frameTimeMillis;

        for (int i = 0; i < particles.size(); i++) {
            Particle particle = (Particle) particles.get(i);
            // The check runs before aging, so a particle is removed on the frame after it reaches
            // its lifetime.
            if (particle.age >= particle.lifetime) {
                // Stepping i back keeps the element that shifts into slot i from being skipped.
                particles.remove(i--);
                if (pool.size() < 40) {
                    pool.add(particle);
                }
                continue;
            }

            particle.age += rawDelta;

            // Fades in and out over 200 ms. With lifetime 2050, age 100 gives alpha 0.5 and age
            // 2000 gives 0.25. Values in between are capped at 1, and once age passes the lifetime
            // the negative value is clamped to 0.
            float fadeIn = particle.age / 200F;
            float fadeOut = (particle.lifetime - particle.age) / 200F;
            float alpha = Math.min(1F, Math.min(fadeIn, fadeOut));
            particle.alpha = alpha < 0F ? 0F : alpha;

            // Speed grows with size: size 20 with a delta of 17 moves about 0.68 units along the
            // direction.
            particle.x += particle.vx * particle.size * rawDelta / 500F;
            particle.y += particle.vy * particle.size * rawDelta / 500F;
        }

        for (int i = 0; i < particles.size(); i++) {
            Particle particle = (Particle) particles.get(i);
            // Type 0 draws a filled circle whose radius is 0.75 scaled, with the scale raised to
            // at least 0.4.
            if (particle.type == 0) {
                long color = Color2.copyWithAlpha(SparkleColors.sparkleColor, particle.alpha);
                float radius = owner.toPx(0.75F) * (particle.scale < 0.4F ? 0.4F : particle.scale);
                ComposeOwner.drawCircle(owner, color, radius, packOffset(particle.x, particle.y), null, 120);
                continue;
            }

            // All other types draw a six-spike star. Each spike is a line from the centre to
            // outerRadius, with two short branches at ±45° that start at innerRadius and are
            // middleRadius long.
            float outerRadius = owner.toPx(4F) * (particle.scale < 0.4F ? 0.4F : particle.scale);
            float middleRadius = owner.toPx(1.15F) * (particle.scale < 0.4F ? 0.4F : particle.scale);
            float innerRadius = owner.toPx(2.3F) * (particle.scale < 0.4F ? 0.4F : particle.scale);
            long core = Color2.copyWithAlpha(SparkleColors.sparkleColor, particle.alpha);

            for (int spike = 0; spike < 6; spike++) {
                // The first spike points along negative y (-π/2), and each later spike is turned a
                // further 60°.
                float rotation = (float) (-Math.PI / 2D + spike * Math.PI / 3D);

                float outerX = particle.x + (float) Math.cos(rotation) * outerRadius;
                float outerY = particle.y + (float) Math.sin(rotation) * outerRadius;
                float innerX = particle.x + (float) Math.cos(rotation) * innerRadius;
                float innerY = particle.y + (float) Math.sin(rotation) * innerRadius;
                ComposeOwner.drawLine(owner, core, packOffset(particle.x, particle.y),
                        packOffset(outerX, outerY), owner.toPx(0.5F), null, 480);

                float leftRotation = rotation - (float) (Math.PI / 4D);
                ComposeOwner.drawLine(owner, core, packOffset(innerX, innerY),
                        packOffset(innerX + (float) Math.cos(leftRotation) * middleRadius,
                                innerY + (float) Math.sin(leftRotation) * middleRadius),
                        owner.toPx(0.5F), null, 480);

                float rightRotation = rotation + (float) (Math.PI / 4D);
                ComposeOwner.drawLine(owner, core, packOffset(innerX, innerY),
                        packOffset(innerX + (float) Math.cos(rightRotation) * middleRadius,
                                innerY + (float) Math.sin(rightRotation) * middleRadius),
                        owner.toPx(0.5F), null, 480);
            }
        }
    }

    // Packs x into the high 32 bits and y into the low 32 bits of a long
    private static long packOffset(float x, float y) {
        // The mask stops the sign bits of y from spilling into the high half that holds x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
