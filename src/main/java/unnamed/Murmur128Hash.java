/*
 * Hash-function object whose instances are all equal, with a class-derived hashCode and a fixed
 * descriptive toString.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur128Hash extends BaseHashFunction implements Serializable {
    public static final int seed = 0;

    static {
        int sharedSeed = HashSeeds.seed;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance is equal to every other one. hashCode therefore uses the class's hash
        // rather than instance state, which keeps equals and hashCode consistent.
        if (obj instanceof Murmur128Hash) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Murmur128Hash.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
