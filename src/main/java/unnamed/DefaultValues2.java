/*
 * Holds one public integer constant, DEFAULT_VALUE, equal to zero.
 */
package unnamed;

public final class DefaultValues2 {
    public static final int DEFAULT_VALUE = 0;
}
