/*
 * Holds one shared LogTag, DEFAULT, created once at class initialization from the byte value 13.
 */
package unnamed;

public final class BinaryConstants {
    public static final LogTag DEFAULT;

    static {
        DEFAULT = new LogTag(((byte)13));
    }
}
