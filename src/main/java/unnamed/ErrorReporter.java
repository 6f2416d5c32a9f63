package unnamed;

import android.util.Log;

/**
 * Reports errors the app survives: the report goes to the error log (tag "ErrorReporter"); a
 * fatal throwable (a VM error, thread death or linkage error) is rethrown instead of being
 * reported. fail/illegalArgument throw.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /** Rethrows a fatal throwable; else records it. */
    public static void report(Throwable t) {
        checkFatal(t);
        Log.e(TAG, "Reported error", t);
    }

    public static void report(String message, Throwable t) {
        checkFatal(t);
        Log.e(TAG, message, t);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void reportIssue(String message, Throwable t) {
        report(message, t);
    }

    public static void logException(Throwable t) {
        report(t);
    }

    /** An error that could not be delivered to a subscriber (reported, not thrown). */
    public static void reportUndeliverable(Throwable t) {
        report("Undeliverable error", t);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Records an API error: its code and description. */
    public static void log(int code, String description, Throwable t) {
        Log.e(TAG, "Error " + code + ": " + description, t);
    }

    /** Throws t when it is fatal (a VM error, thread death or linkage error); else returns. */
    public static void checkFatal(Throwable t) {
        Errors.throwIfFatal(t);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException(prefix + value). */
    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
