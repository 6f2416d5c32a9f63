/*
 * Shared zero constants: a plain int zero, and four zeros packed into one long.
 */
package unnamed;

public abstract class ZeroValues {
    public static final int zero = 0;
    public static final long zeroPacked = LongPacking.pack(0, 0, 0, 0);
}
