package unnamed;

import java.text.DecimalFormat;

/**
 * Number formatting shared by the compiled code: the shared DecimalFormat and the radix check of
 * Kotlin's integer-to-text conversions.
 */
public final class NumberFormats {

    /** A DecimalFormat with the default locale's pattern. */
    public static final DecimalFormat DECIMAL = new DecimalFormat();
    public static final DecimalFormat decimalFormat = DECIMAL;

    private NumberFormats() {
    }

    /** Returns radix when it is a valid radix (2..36); else throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
