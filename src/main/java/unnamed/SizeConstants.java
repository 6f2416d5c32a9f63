/*
 * Constants: a default shape key and 48 by 48 packed into one long.
 */
package unnamed;

public abstract class SizeConstants {
    public static final ThemeColorsKey SHAPE_DEFAULT = new ThemeColorsKey(new ByteIndexedProvider((byte) 22), (byte) 1);
    public static final long SIZE_48DP = SizePacking.pack(48.0f, 48.0f);
}
