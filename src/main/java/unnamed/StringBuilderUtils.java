package unnamed;

/**
 * Outlined tails of generated toString code: append the last value and the closing text to a
 * builder and return the built string.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** builder + value + end. */
    public static String finish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** builder + value + end, with the builder given last. */
    public static String finish(Object value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** builder + text + end. */
    public static String concat(StringBuilder builder, String text, String end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    /** A new builder holding prefix + value + suffix, to be continued by the caller. */
    public static StringBuilder prefixed(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
