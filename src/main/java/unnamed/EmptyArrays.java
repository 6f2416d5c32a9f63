/*
 * Holds one shared zero-length int array for callers that need an empty result.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS = {};
}
