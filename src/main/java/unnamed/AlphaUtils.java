package unnamed;

/**
 * Alpha helper of ShadowState: toAlpha clamps a value to the 0..255 alpha range.
 */
public final class AlphaUtils {
    private AlphaUtils() {
    }

    public static int toAlpha(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
