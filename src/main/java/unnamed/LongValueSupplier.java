/*
 * Supplies a long value through currentMillis, with the branch chosen by the byte flag. Flag 0
 * treats the held object as a ColorSource and resolves its color through several fallbacks. Any
 * other flag reads the value of a held ColorState directly. Flag and object are fixed at
 * construction, so the object's type must match the flag or the cast fails.
 */
package unnamed;

public final class LongValueSupplier implements TimeProvider {

    public final byte $flag;
    public final Object $svc;

    public LongValueSupplier(byte value, Object obj) {
        this.$flag = value;
        this.$svc = obj;
    }

    @Override
    public final long currentMillis() {
        byte flag = this.$flag;
        Object obj = this.$svc;
        switch (flag) {
            case 0: {
                ColorSource colorSource = (ColorSource) obj;
                long color = ((ColorState) colorSource.stateRef.payload).value;
                // 16L marks a value that has not been set
                if (color == 16L) {
                    // When the source's own color is unset, an override found under the LOCAL key
                    // wins, but only if it is present and its own value is set.
                    ColorOverride colorOverride = (ColorOverride) ModifierLocalLookup.get(colorSource, ColorOverrideKey.LOCAL);

                    if (colorOverride != null && (color = colorOverride.value) != 16L) {
                        return color;
                    }
                    // Otherwise the theme color is used.
                    long themeColor = ((Color2) ModifierLocalLookup.get(colorSource, ThemeTokens.LOCAL)).value;
                    boolean isLight = ((ThemeColors) ModifierLocalLookup.get(colorSource, ColorTokens.LOCAL)).isLight();

                    float luminance = ColorPacking.luminance(themeColor);
                    // In a non-light theme, a theme color with luminance below 0.5 is replaced by
                    // Color2.FALLBACK. For example, luminance 0.3 with isLight false returns
                    // FALLBACK, while the same color with isLight true is returned unchanged.
                    if (!isLight && (double) luminance < 0.5) {
                        themeColor = Color2.FALLBACK;
                    }
                    return themeColor;
                }
                return color;
            }
        }

        return ((ColorState) obj).value;
    }

}
