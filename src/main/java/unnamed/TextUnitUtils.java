package unnamed;

/**
 * Reads a Compose TextUnit packed in a long (high word: the unit type, 0x100000000 sp,
 * 0x200000000 em, 0 unspecified; low word: the float value), as TextUnit's own isEm, value and
 * toString do, for Java callers.
 */
public final class TextUnitUtils {
    private TextUnitUtils() {
    }

    public static boolean isEm(long textUnit) {
        return SpUnits.typeOf(textUnit) == 0x200000000L;
    }

    public static float value(long textUnit) {
        return SpUnits.valueOf(textUnit);
    }

    public static String format(long textUnit) {
        long type = SpUnits.typeOf(textUnit);
        if (type == 0x100000000L) {
            return value(textUnit) + ".sp";
        }
        if (type == 0x200000000L) {
            return value(textUnit) + ".em";
        }
        return "Unspecified";
    }
}
