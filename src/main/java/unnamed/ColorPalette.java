/*
 * Holds eight colors, each packed in a long, as pairs of a role color and the color drawn on it.
 * equals compares the fields one by one through ColorDefaults.areEqual, and hashCode mixes the
 * same eight fields in the same order, so palettes that are equal also hash alike.
 */
package unnamed;

public final class ColorPalette {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;

    /**
     * Arguments follow the field order; because all of them are long, swapping two of them still
     * compiles.
     */
    public ColorPalette(long primary, long onPrimary, long secondary, long onSecondary, long background, long onBackground, long surface, long onSurface) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorPalette colorPalette = (ColorPalette) obj;
        int colorDefault = Color2.DEFAULT_COLOR;
        // Checks stop at the first field that differs; onSurface, the last field, decides the
        // result only when the other seven match.
        if (!ColorDefaults.areEqual(this.primary, colorPalette.primary) || !ColorDefaults.areEqual(this.onPrimary, colorPalette.onPrimary) || !ColorDefaults.areEqual(this.secondary, colorPalette.secondary) || !ColorDefaults.areEqual(this.onSecondary, colorPalette.onSecondary) || !ColorDefaults.areEqual(this.background, colorPalette.background) || !ColorDefaults.areEqual(this.onBackground, colorPalette.onBackground) || !ColorDefaults.areEqual(this.surface, colorPalette.surface)) {
            return false;
        }
        return ColorDefaults.areEqual(this.onSurface, colorPalette.onSurface);
    }

    @Override
    public final int hashCode() {
        // The primary hash is multiplied by 31, each later field is folded in with foldLong, and
        // onSurface's hash is added last; changing this order changes every hash.
        int hash = Long.hashCode(this.primary) * 31;
        int colorDefault = Color2.DEFAULT_COLOR;
        DefaultArgsMarker defaultArgsMarker = ColorDefaults.DEFAULT_ARGS;
        return HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(HashUtils.foldLong(hash, 31, this.onPrimary), 31, this.secondary), 31, this.onSecondary), 31, this.background), 31, this.onBackground), 31, this.surface) + Long.hashCode(this.onSurface);
    }
}
