/*
 * Each step adds one value's hash to the running total and then multiplies, and int arithmetic
 * wraps on overflow. Every float helper passes its arguments to hashFloat, and mixObject passes
 * its arguments to the Object combine, so those helpers differ only in name or argument order.
 */
package unnamed;

/**
 * Hash-code folding steps of generated hashCode methods: each step returns
 * (accumulated + hash of value) * multiplier.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static int hashFloat(int accumulated, float value, int multiplier) {
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently while
        // all NaNs hash alike.
        return (accumulated + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(int accumulated, float value, int multiplier) {
        return hashFloat(accumulated, value, multiplier);
    }

    public static int addFloatHash(int accumulated, float value, int multiplier) {
        return hashFloat(accumulated, value, multiplier);
    }

    public static int hashStep(int accumulated, float value, int multiplier) {
        return hashFloat(accumulated, value, multiplier);
    }

    public static int combine(int accumulated, float value, int multiplier) {
        return hashFloat(accumulated, value, multiplier);
    }

    public static int combine(int accumulated, Object value, int multiplier) {
        // A null value counts as hash 0, so combine(5, null, 31) gives (5 + 0) * 31 = 155.
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixObject(Object value, int accumulated, int multiplier) {
        return combine(accumulated, value, multiplier);
    }

    /** (accumulated + Integer.hashCode(value)) * multiplier; the value comes first. */
    public static int foldInt(int value, int accumulated, int multiplier) {
        // Integer.hashCode is the value itself, so foldInt(3, 1, 31) = (1 + 3) * 31 = 124.
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** (accumulated + Long.hashCode(value)) * multiplier. */
    public static int foldLong(int accumulated, int multiplier, long value) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }
}
