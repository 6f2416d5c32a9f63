/*
 * Provides static clamping and rounding helpers. Each clamp overload throws
 * IllegalArgumentException when min exceeds max. The rounding helpers reject NaN with the same
 * exception. The floor, ceiling and bit helpers pass any input straight to the cast or conversion.
 * The named variants only delegate to these.
 */
package unnamed;

/**
 * Clamping and rounding helpers (Kotlin's coerceIn / roundToInt / roundToLong semantics: rounding
 * a NaN throws).
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        // Returns min below the range, max above it, and value otherwise; for example, clamp(12,
        // 0, 10) gives 10. A NaN float fails both comparisons and comes back unchanged.
        return value < min ? min : (value > max ? max : value);
    }

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : (value > max ? max : value);
    }

    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : (value > max ? max : value);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2;
        // values beyond the int range saturate.
        return Math.round(value);
    }

    public static int round(float value) {
        return roundToInt(value);
    }

    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int floorToInt(double value) {
        // Flooring before the cast makes negatives go down, so -1.5 gives -2 where a plain cast
        // gives -1; NaN casts to 0.
        return (int) Math.floor(value);
    }

    public static int toIntBits(float value) {
        // The raw bits keep each NaN's payload, unlike floatToIntBits, which collapses every NaN
        // to one pattern.
        return Float.floatToRawIntBits(value);
    }

    public static long roundUp(double value) {
        // Ceiling before the cast, so 2.1 gives 3 and -2.1 gives -2.
        return (long) Math.ceil(value);
    }
}
