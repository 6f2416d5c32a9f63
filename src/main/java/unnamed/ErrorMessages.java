package unnamed;

import android.content.Context;
import com.google.firebase.encoders.EncodingException;

/**
 * Shared message helpers of the compiled code: the exception an object encoder throws for a value
 * it has no encoder for (as {@link StringBuilderFactory#create} builds it), StringBuilders started
 * with a text and a value, and the IllegalStateExceptions whose messages are put together from parts.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    // ---- the missing-encoder exception, under each name its throwers use ----

    public static EncodingException unsupported(Object value) {
        return StringBuilderFactory.create(value);
    }

    public static EncodingException unexpected(Object value) {
        return unsupported(value);
    }

    public static EncodingException unsupportedType(Object value) {
        return unsupported(value);
    }

    public static EncodingException notSupported(Object value) {
        return unsupported(value);
    }

    // ---- builders and concatenations ----

    /** A builder holding the parts' string forms one after another. */
    public static StringBuilder concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder startBuilder(Object... parts) {
        return concat(parts);
    }

    /** A builder of the given capacity starting with text. */
    public static StringBuilder builder(int capacity, String text) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(text);
        return sb;
    }

    /** A builder holding prefix + value + separator, for the caller to append the rest. */
    public static StringBuilder builderOf(int value, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        return sb;
    }

    public static StringBuilder mismatch(int value, String prefix, String separator) {
        return builderOf(value, prefix, separator);
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finish(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** open + start + separator + end + close, e.g. "[2, 5)". */
    public static String format(int start, int end, String open, String separator, String close) {
        return open + start + separator + end + close;
    }

    /** prefix + value + suffix. */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The string resource resId formatted with arg. */
    public static String describe(int resId, Context context, String arg) {
        return context.getString(resId, arg);
    }

    // ---- IllegalStateExceptions put together from parts ----

    /** Throws IllegalStateException(prefix + subject + suffix). */
    public static void throwError(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    /** Throws IllegalStateException(prefix + subject + suffix). */
    public static void fail(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    /** Throws IllegalStateException(message so far + separator + detail). */
    public static void report(StringBuilder sb, String separator, Object detail) {
        sb.append(separator);
        sb.append(detail);
        throw new IllegalStateException(sb.toString());
    }

    /** Throws IllegalStateException(message so far + separator + detail). */
    public static void appendDetail(StringBuilder sb, String separator, Object detail) {
        report(sb, separator, detail);
    }

    /** Throws IllegalStateException(prefix + first + middle + second). */
    public static void throwIllegalState(String prefix, Object first, String middle, Object second) {
        throw new IllegalStateException(prefix + first + middle + second);
    }
}
