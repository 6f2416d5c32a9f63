/*
 * Holds one compile-time int constant, zero, and nothing else.
 */
package unnamed;

public final class Defaults5 {
    public static final int DEFAULT_VALUE = 0;
}
