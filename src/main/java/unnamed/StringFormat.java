package unnamed;

/**
 * String building helpers of the compiled code: concatenations, "label + value" messages and
 * StringBuilder tails.
 */
public final class StringFormat {

    private StringFormat() {
    }

    /** The parts' string forms one after another ("null" for null). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String l(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String joinThree(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String formatString(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /** prefix + value + suffix. */
    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** label1 + first + label2 + second, e.g. "Unpaired surrogate at index " + 3 + " of " + 5. */
    public static String format(long first, String label1, long second, String label2) {
        return label1 + first + label2 + second;
    }

    public static String concatIndices(long first, String label1, long second, String label2) {
        return format(first, label1, second, label2);
    }

    /** Appends first, label1, second and label2 to sb. */
    public static StringBuilder appendAll(StringBuilder sb, Object first, String label1, Object second, String label2) {
        return sb.append(first).append(label1).append(second).append(label2);
    }

    /** sb + value + suffix, as a String. */
    public static String appendAndBuild(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** The exception for a failed state check with message (thrown by the caller). */
    public static IllegalStateException errorOf(String message) {
        return new IllegalStateException(message);
    }
}
