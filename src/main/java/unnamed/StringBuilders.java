package unnamed;

/**
 * String-building helpers of the compiled code under the names their callers use: a builder started
 * with a text (and a value and a label), concatenations of label/value pairs, and "append the last
 * value and the closing text, then finish" tails. The tails that the other helpers already have
 * hand on to them ({@link StringBuilderFactory}, {@link StringBuilderHelper},
 * {@link StringBuilderUtils}).
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    /** label + value + separator, left open for the next value. */
    public static StringBuilder of(int value, String label, String separator) {
        return new StringBuilder(label).append(value).append(separator);
    }

    /** prefix + first + label1 + second + label2, left open. */
    public static StringBuilder of(String prefix, String first, String label1, String second, String label2) {
        return new StringBuilder(prefix).append(first).append(label1).append(second).append(label2);
    }

    /** A builder with the given capacity, started with text. */
    public static StringBuilder create(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    /** label1 + first + label2 + second. */
    public static String concat(int first, String label1, int second, String label2) {
        return label1 + first + label2 + second;
    }

    /** label0 + first + label1 + second + label2, left open. */
    public static StringBuilder ofTwoInts(int first, int second, String label0, String label1, String label2) {
        return new StringBuilder(label0).append(first).append(label1).append(second).append(label2);
    }

    /** sb + value + closing char, as a String. */
    public static String appendAndClose(StringBuilder sb, boolean value, char closing) {
        return StringBuilderUtils.appendAndClose(sb, value, closing);
    }

    /** sb + value + suffix, as a String. */
    public static String finish(StringBuilder sb, long value, String suffix) {
        return StringBuilderHelper.appendAndBuild(sb, value, suffix);
    }

    /** sb + value + suffix, as a String. */
    public static String finish(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** sb + value + suffix, as a String. */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return finish(sb, value, suffix);
    }

    /** sb + value + suffix, as a String. */
    public static String appendAndBuild(int value, String suffix, StringBuilder sb) {
        return StringBuilderFactory.appendAndBuild(value, suffix, sb);
    }
}
