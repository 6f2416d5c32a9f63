package unnamed;

import java.util.Map;

/**
 * Small outlined helpers shared by generated hashCode/toString code: folding a value into a running
 * hash, and building messages from a fixed text and one value.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** Folds an int into a running hash: (hash + value) * multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Same folding as {@link #mixInt}. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix + value + suffix. */
    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String withValue(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String describeValue(Object value, String prefix) {
        return prefix + value;
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatWithPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** name@hex, as Object.toString writes an identity hash. */
    public static String describe(int identityHash, String name) {
        return name + '@' + Integer.toHexString(identityHash);
    }

    /** Appends the last value and the closing character, and returns the built text. */
    public static String finish(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String l(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Puts two name-to-index entries: firstName to first, secondName to second. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putPair(int first, Map map, String firstName, int second, String secondName) {
        map.put(firstName, Integer.valueOf(first));
        map.put(secondName, Integer.valueOf(second));
    }
}
