/*
 * Holds a single integer constant, zero.
 */
package unnamed;

public final class Defaults3 {
    public static final int VALUE = 0;
}
