package unnamed;

import android.util.Log;

/**
 * Log calls of several copied libraries that the compiler merged into one class; each writes to
 * logcat. The tag-less ones log under {@link #TAG}; the format ones apply String.format.
 */
public final class Logs {
    public static final String TAG = "Logs";

    private Logs() {}

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void d(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void verbose(String format, Object... args) {
        Log.v(TAG, String.format(format, args));
    }

    public static void warning(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void failure(Throwable throwable, String format, Object... args) {
        Log.e(TAG, String.format(format, args), throwable);
    }
}
