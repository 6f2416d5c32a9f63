/*
 * Converts an em multiplier into an absolute text size from a font size. When the multiplier is
 * not em, it logs a state error and returns 0. When the font size is itself em, it reports through
 * Logger3.argumentError and, if that call returns, also yields 0.
 */
package unnamed;

public abstract class FontUnitConverter {

    public static final long DEFAULT_FONT_SIZE = SpUnits.sp(14);

    /**
     * A font size whose masked unit bits are zero uses DEFAULT_FONT_SIZE instead. For example, an
     * em of 2 then yields twice the default's value, packed with the default's unit bits.
     */
    public static final long emToPx(long fontSize, long em) {
        if (!TextUnitUtils.isEm(em)) {
            Logger3.stateError(StringFormat.concat("The multiplier must be in em, but was ", TextUnitUtils.format(em), "."));
            return 0L;
        }
        if (TextUnitUtils.isEm(fontSize)) {
            Logger3.argumentError(StringFormat.concat("Cannot convert Em to Px when style.fontSize is Em (", TextUnitUtils.format(em), "). Please declare the style.fontSize with Sp units instead."));
        } else {
            long fontSizeType = fontSize & 0xff00000000L;
            if (fontSizeType == 0L) {
                // font size without a unit falls back to the default size
                float multiplier = TextUnitUtils.value(em);
                long resolvedFontSize = DEFAULT_FONT_SIZE;
                SpUnits.checkArithmetic(resolvedFontSize);
                return SpUnits.pack(resolvedFontSize & 0xff00000000L, multiplier * TextUnitUtils.value(resolvedFontSize));
            }
            float emValue = TextUnitUtils.value(em);
            SpUnits.checkArithmetic(fontSize);
            return SpUnits.pack(fontSizeType, emValue * TextUnitUtils.value(fontSize));
        }
        return 0L;
    }
}
