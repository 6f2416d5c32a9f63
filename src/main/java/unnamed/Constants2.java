/*
 * Holds a single compile-time int constant, defaultValue, set to zero.
 */
package unnamed;

public final class Constants2
{
    public static final int defaultValue = 0;
}
