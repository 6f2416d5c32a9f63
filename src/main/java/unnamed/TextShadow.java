/*
 * An immutable shadow made of a colour, an offset and a blur radius, with value equality, hashing
 * and a readable string. Colour and offset are stored as longs and compared and printed through
 * helper functions. DEFAULT has zero blur and zero offset.
 */
package unnamed;

public final class TextShadow {
    public static final TextShadow DEFAULT = new TextShadow(0.0f, y1p.d(4278190080L), 0L);
    public final long color;
    public final long offset;
    public final float blurRadius;

    public TextShadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextShadow) {
                TextShadow textShadow = (TextShadow) obj;
                // Colour and offset are compared through their helpers, and the blur radius is
                // compared with plain float ==.
                if (fkk.a(this.color, textShadow.color) && OffsetOps.equal(this.offset, textShadow.offset) && this.blurRadius == textShadow.blurRadius) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Long.hashCode(this.color);
        // The hash folds the colour's hash with the offset using the multiplier 31, then adds the
        // blur radius's hash.
        return Float.hashCode(this.blurRadius) + Joiner.hashLong(iHashCode * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        // Produces a string of the form Shadow(color=..., offset=..., blurRadius=...), with colour
        // and offset formatted by their helpers.
        return ErrorMessages.finish(ErrorMessages.concat("Shadow(color=", TextUnitConverter.describeColor(this.color), ", offset=", OffsetOps.describe(this.offset), ", blurRadius="), this.blurRadius, ")");
    }
}
