/*
 * Thread-safe pseudo-random source with one process-wide instance, seeded from SecureRandom and
 * tagged with a random UUID. nextLong advances a 48-bit linear congruential state in a
 * compare-and-set loop, so two concurrent callers never get the same step.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SeededRandom {
    public static final SeededRandom INSTANCE;
    public final UUID id;
    public final AtomicLong seed;

    static {
        // Disk reads are allowed while the random sources are set up.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            INSTANCE = new SeededRandom(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            // Restores the earlier policy even if construction throws.
            StrictMode.setThreadPolicy(policy);
        }
    }

    public SeededRandom(UUID id, long initialSeed) {
        this.id = id;
        // Only the low 48 bits of the seed after the XOR are kept, matching the 48-bit mask in
        // nextLong.
        seed = new AtomicLong((initialSeed ^ 0x5deece66dL) & 0xffffffffffffL);
    }

    // Two linear congruential steps, combined into one 64-bit value.
    public final long nextLong() {
        AtomicLong seed;
        long current;
        long next;
        long nextNext;
        do {
            seed = this.seed;
            current = seed.get();
            next = current * 25214903917L + 11L & 0xffffffffffffL;
            nextNext = 25214903917L * next + 11L & 0xffffffffffffL;
        } while (!seed.compareAndSet(current, nextNext));
        // Bits 16 to 47 of the first step give the high half, and those of the second step give
        // the low half, added as a sign-extended int. Example: halves 1 and 0xFFFFFFFF give (1 <<
        // 32) + (-1) = 0xFFFFFFFF.
        return ((long) (int) (next >>> 16) << 32) + (int) (nextNext >>> 16);
    }
}
