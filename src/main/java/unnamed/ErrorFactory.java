package unnamed;

import android.util.Log;
import com.google.firebase.encoders.EncodingException;

/**
 * Shared helpers of the compiled code: the exception an object encoder throws for a value it has
 * no encoder for (as {@link StringBuilderFactory#create} builds it), small concatenations and
 * message builders, and a few toString/log helpers.
 */
public final class ErrorFactory {

    private ErrorFactory() {
    }

    // ---- the missing-encoder exception, under each name its throwers use ----

    public static EncodingException create(Object value) {
        return StringBuilderFactory.create(value);
    }

    public static EncodingException newException(Object value) {
        return create(value);
    }

    public static EncodingException fromObject(Object value) {
        return create(value);
    }

    public static EncodingException forValue(Object value) {
        return create(value);
    }

    public static EncodingException failure(Object value) {
        return create(value);
    }

    /** An IllegalStateException carrying the message. */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    // ---- concatenations ----

    /** The parts' string forms one after another ("null" for null). */
    public static String concat(Object... parts) {
        return StringBuilderFactory.concat(parts);
    }

    public static String build(String prefix, Object value) {
        return prefix + value;
    }

    /** A label followed by its value, e.g. a currency symbol and an amount. */
    public static String format(String label, Object value) {
        return label + value;
    }

    /** A builder holding prefix + first + middle + second + suffix, for callers to append more. */
    public static StringBuilder buildMessage(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    /** Logs message followed by the process id, at debug level, under tag. */
    public static void logWithPid(int pid, String message, String tag) {
        Log.d(tag, message + pid);
    }

    /**
     * The name of a camera state type stored as its position (1-based, 0 is refused by the
     * state): PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "PENDING_OPEN";
            case 2:
                return "OPENING";
            case 3:
                return "OPEN";
            case 4:
                return "CLOSING";
            case 5:
                return "CLOSED";
            default:
                return "null";
        }
    }
}
