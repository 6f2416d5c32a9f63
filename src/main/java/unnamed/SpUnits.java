package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text sizes in sp, packed as the long of a Compose TextUnit (TextUnitKt.getSp), under the names
 * callers use; pack and checkArithmetic are TextUnitKt's packing and its unspecified check.
 */
public final class SpUnits {
    private SpUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }

    public static long f(int value) {
        return sp(value);
    }

    public static long f(double value) {
        return sp(value);
    }

    public static long fromInt(int value) {
        return sp(value);
    }

    public static long toSp(int value) {
        return sp(value);
    }

    public static long toSp(double value) {
        return sp(value);
    }

    public static long toTextUnit(int value) {
        return sp(value);
    }

    public static long of(int value) {
        return sp(value);
    }

    public static long fontSize(int value) {
        return sp(value);
    }

    public static long packSp(int value) {
        return sp(value);
    }

    public static long fromDouble(double value) {
        return sp(value);
    }

    public static long spDecimal(double value) {
        return sp(value);
    }

    public static long spFraction(double value) {
        return sp(value);
    }

    public static long e(double value) {
        return sp(value);
    }

    /** Packs a unit type (the high word, e.g. 0x100000000 for sp) with a float value. */
    public static long pack(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Arithmetic on a TextUnit needs a specified unit type (sp or em). */
    public static void checkArithmetic(long textUnit) {
        if ((textUnit & 0xFF00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** The unit type of a packed TextUnit (its high word: 0x100000000 sp, 0x200000000 em, 0 unspecified). */
    public static long typeOf(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    /** The float value of a packed TextUnit (its low word). */
    public static float valueOf(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xFFFFFFFFL));
    }
}
