/*
 * seed is always 0; the random number drawn is discarded.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSeedHolder {
    public static final int seed;

    static {
        seed = 0;
        new Random().nextInt();
    }
}
