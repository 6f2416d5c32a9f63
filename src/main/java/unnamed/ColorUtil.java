package unnamed;

/** Color helpers (written from TextStyleSpan's use). */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The color's RGB with the given alpha (0-255). */
    public static int applyAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
