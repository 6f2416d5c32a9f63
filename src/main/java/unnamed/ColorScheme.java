/*
 * Holds thirteen theme values: twelve colors, each stored as a ColorValue, and a light flag. Each
 * value is wrapped in a SelectedRange built with StructuralPolicy.NEVER. The getters unwrap a
 * field with getValue() and cast it back, to ColorValue for the colors and Boolean for the flag,
 * so each SelectedRange must keep holding the type it was built with. toString formats every color
 * with ColorValue.format and joins them in declaration order into a "Colors(...)" string that ends
 * with isLight.
 */
package unnamed;

public final class ColorScheme {
    public final SelectedRange primary;
    public final SelectedRange primaryVariant;
    public final SelectedRange secondary;
    public final SelectedRange secondaryVariant;
    public final SelectedRange background;
    public final SelectedRange surface;
    public final SelectedRange error;
    public final SelectedRange onPrimary;
    public final SelectedRange onSecondary;
    public final SelectedRange onBackground;
    public final SelectedRange onSurface;
    public final SelectedRange onError;
    public final SelectedRange isLight;

    /**
     * Each long argument is wrapped in its own ColorValue, and all thirteen wrappers share the one
     * StructuralPolicy.NEVER reference read at the start.
     */
    public ColorScheme(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, boolean isLight) {
        final ColorValue instance = new ColorValue(primary);
        final StructuralPolicy never = StructuralPolicy.NEVER;
        this.primary = new SelectedRange(instance, never);
        this.primaryVariant = new SelectedRange(new ColorValue(primaryVariant), never);
        this.secondary = new SelectedRange(new ColorValue(secondary), never);
        this.secondaryVariant = new SelectedRange(new ColorValue(secondaryVariant), never);
        this.background = new SelectedRange(new ColorValue(background), never);
        this.surface = new SelectedRange(new ColorValue(surface), never);
        this.error = new SelectedRange(new ColorValue(error), never);
        this.onPrimary = new SelectedRange(new ColorValue(onPrimary), never);
        this.onSecondary = new SelectedRange(new ColorValue(onSecondary), never);
        this.onBackground = new SelectedRange(new ColorValue(onBackground), never);
        this.onSurface = new SelectedRange(new ColorValue(onSurface), never);
        this.onError = new SelectedRange(new ColorValue(onError), never);
        // The boolean is boxed so it can sit in a SelectedRange like the ColorValue wrappers;
        // isLight() unboxes it again.
        final Boolean light = isLight;
        this.isLight = new SelectedRange(light, never);
    }

    /**
     * Only background, onSurface, primary, surface and isLight have getters; toString reads the
     * other values straight through getValue() with the same ColorValue cast.
     */
    public final long getBackground() {
        return ((ColorValue)this.background.getValue()).value;
    }

    public final long getOnSurface() {
        return ((ColorValue)this.onSurface.getValue()).value;
    }

    public final long getPrimary() {
        return ((ColorValue)this.primary.getValue()).value;
    }

    public final long getSurface() {
        return ((ColorValue)this.surface.getValue()).value;
    }

    /**
     * The cast and unboxing assume the range still holds the Boolean stored by the constructor;
     * any other type throws ClassCastException.
     */
    public final boolean isLight() {
        return (Boolean)this.isLight.getValue();
    }

    @Override
    public final String toString() {
        // All values are formatted before any appending starts, some through the getters and some
        // through the fields, which give the same result.
        final String format = ColorValue.format(this.getPrimary());
        final String format2 = ColorValue.format(((ColorValue)this.primaryVariant.getValue()).value);
        final String format3 = ColorValue.format(((ColorValue)this.secondary.getValue()).value);
        final String format4 = ColorValue.format(((ColorValue)this.secondaryVariant.getValue()).value);
        final String format5 = ColorValue.format(this.getBackground());
        final String format6 = ColorValue.format(this.getSurface());
        final String format7 = ColorValue.format(((ColorValue)this.error.getValue()).value);
        final String format8 = ColorValue.format(((ColorValue)this.onPrimary.getValue()).value);
        final String format9 = ColorValue.format(((ColorValue)this.onSecondary.getValue()).value);
        final String format10 = ColorValue.format(((ColorValue)this.onBackground.getValue()).value);
        final String format11 = ColorValue.format(this.getOnSurface());
        final String format12 = ColorValue.format(((ColorValue)this.onError.getValue()).value);
        final boolean light = this.isLight();
        // startBuilder seeds the builder with the first five pieces, and each appendAll adds four
        // more, alternating value and label, so each label must stay next to its format variable.
        final StringBuilder q = ErrorMessages.startBuilder("Colors(primary=", format, ", primaryVariant=", format2, ", secondary=");
        StringFormat.appendAll(q, format3, ", secondaryVariant=", format4, ", background=");
        StringFormat.appendAll(q, format5, ", surface=", format6, ", error=");
        StringFormat.appendAll(q, format7, ", onPrimary=", format8, ", onSecondary=");
        StringFormat.appendAll(q, format9, ", onBackground=", format10, ", onSurface=");
        StringFormat.appendAll(q, format11, ", onError=", format12, ", isLight=");
        // Joiner.finish appends the isLight boolean and then the closing parenthesis.
        return Joiner.finish(q, light, ")");
    }
}
