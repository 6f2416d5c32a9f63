package unnamed;

import android.util.Log;
import com.google.firebase.encoders.EncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared string-building helpers of the compiled code: concatenations, StringBuilders started with
 * a few parts, "append a last value and a closing text" tails, and the exception that an encoder
 * without a registered encoder for a value throws.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    // ---- the missing-encoder exception, under each name its throwers use ----

    /** The exception for a value no encoder is registered for. */
    public static EncodingException create(Object value) {
        String type = value == null ? "null" : value.getClass().getCanonicalName();
        return new EncodingException("Couldn't find encoder for type " + type);
    }

    public static EncodingException c(Object value) {
        return create(value);
    }

    public static EncodingException createError(Object value) {
        return create(value);
    }

    public static EncodingException createException(Object value) {
        return create(value);
    }

    public static EncodingException error(Object value) {
        return create(value);
    }

    public static EncodingException errorFor(Object value) {
        return create(value);
    }

    public static EncodingException unsupported(Object value) {
        return create(value);
    }

    public static EncodingException unsupportedType(Object value) {
        return create(value);
    }

    public static EncodingException newUnsupported(Object value) {
        return create(value);
    }

    public static EncodingException newException(Object value) {
        return create(value);
    }

    public static EncodingException propagate(Object value) {
        return create(value);
    }

    public static EncodingException missingEncoder(Object value) {
        return create(value);
    }

    public static EncodingException toException(Object value) {
        return create(value);
    }

    public static EncodingException fail(Object value) {
        return create(value);
    }

    public static EncodingException failure(Object value) {
        return create(value);
    }

    public static EncodingException unexpectedValue(Object value) {
        return create(value);
    }

    public static EncodingException encodingError(Object value) {
        return create(value);
    }

    // ---- concatenations ----

    /** The parts' string forms one after another ("null" for null). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatAll(Object... parts) {
        return concat(parts);
    }

    public static String build(String first, String second) {
        return first + second;
    }

    /** owner, separator, member: e.g. "A#b". */
    public static String join(String owner, char separator, String member) {
        return owner + separator + member;
    }

    /** prefix + first + separator + second. */
    public static String i(String prefix, Object first, String separator, Object second) {
        return prefix + first + separator + second;
    }

    /** prefix + first + separator1 + second + separator2. */
    public static String j(int first, int second, String prefix, String separator1, String separator2) {
        return prefix + first + separator1 + second + separator2;
    }

    // ---- StringBuilders started with label/value pairs ----

    /** A builder holding prefix + first + label1 + second + label2. */
    public static StringBuilder builderOf(String prefix, Object first, String label1, Object second, String label2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(label1);
        sb.append(second);
        sb.append(label2);
        return sb;
    }

    /** A builder holding prefix + first + label1 + second + label2 (an int second value). */
    public static StringBuilder builderOf(String prefix, String first, int second, String label1, String label2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(label1);
        sb.append(second);
        sb.append(label2);
        return sb;
    }

    public static StringBuilder newBuilder(String prefix, Object first, String label1, Object second, String label2) {
        return builderOf(prefix, first, label1, second, label2);
    }

    public static StringBuilder of(String prefix, Object first, String label1, Object second, String label2) {
        return builderOf(prefix, first, label1, second, label2);
    }

    public static StringBuilder composeChartLine(String prefix, Object first, String label1, Object second, String label2) {
        return builderOf(prefix, first, label1, second, label2);
    }

    public static StringBuilder startBuilder(String prefix, float first, String label1, float second, String label2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(label1);
        sb.append(second);
        sb.append(label2);
        return sb;
    }

    /** A builder holding label0 + first + label1 + second + label2. */
    public static StringBuilder appendIntPair(int first, int second, String label0, String label1, String label2) {
        StringBuilder sb = new StringBuilder(label0);
        sb.append(first);
        sb.append(label1);
        sb.append(second);
        sb.append(label2);
        return sb;
    }

    // ---- tails: append the last value and the closing text, then finish ----

    /** sb + value + suffix, as a String. */
    public static String appendAndBuild(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndFinish(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String appendAndToString(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String append(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String appendClosing(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String appendLast(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String d(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String finish(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    public static String finishWith(int value, String suffix, StringBuilder sb) {
        return appendAndBuild(value, suffix, sb);
    }

    // ---- builders started with a few parts, and tails appending the last ones ----

    /** A builder holding prefix + value + suffix. */
    public static StringBuilder startWith(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A builder holding first + second. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** sb + value + suffix, as a String. */
    public static String appendAndClose(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** sb + the parts, as a String. */
    public static String appendParts(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    // ---- others ----

    /** Logs message + value as a warning under tag. */
    public static void logValue(int value, String message, String tag) {
        Log.w(tag, message + value);
    }

    /** (accumulated + value's hash code) * multiplier, one step of a data-class hash. */
    public static int combine(int accumulated, int multiplier, Object value) {
        return (accumulated + value.hashCode()) * multiplier;
    }

    /** A map holding the one property key -> value (the properties of a field descriptor). */
    public static HashMap<Object, Object> singletonMap(Object key, Object value) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** An unmodifiable copy of map. */
    public static <K, V> Map<K, V> unmodifiable(Map<K, V> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
