/*
 * Holds a single int constant, DEFAULT_FLAGS, set to zero.
 */
package unnamed;

public final class FlagDefaults {
    public static final int DEFAULT_FLAGS = 0;
}
