/*
 * Value wrapper around a single packed long. Equality, hashing and the text form all work on that
 * long alone.
 */
package unnamed;

public final class TransformOrigin {
    public static final int Unspecified = 0;

    // Pivot point at the center.
    public static final long Center = androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(0.5f, 0.5f);

    /**
     * Both pivot coordinates live in this one long, packed by TransformOriginKt.TransformOrigin as
     * Center is. This class never unpacks it.
     */
    public final long packedValue;

    @Override
    public final String toString() {
        // Prints the raw packed number, not the two pivot fractions.
        return toString(packedValue);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformOrigin) {
            TransformOrigin other = (TransformOrigin) obj;
            // Two origins are equal only when their packed longs are identical.
            return packedEquals(packedValue, other.packedValue);
        }
        return false;
    }

    public static final boolean packedEquals(long first, long second) {
        return (first == second);
    }

    public static String toString(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ")";
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }
}
