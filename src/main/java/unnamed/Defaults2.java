/*
 * Holds a single integer constant, DEFAULT_LEVEL, set to zero.
 */
package unnamed;

public final class Defaults2 {
    public static final int DEFAULT_LEVEL = 0;
}
