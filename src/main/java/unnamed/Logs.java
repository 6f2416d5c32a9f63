package unnamed;

import android.util.Log;

/**
 * Log calls of several copied libraries that the compiler merged into one class; each writes to
 * logcat under {@link #TAG}.
 */
public final class Logs {
    public static final String TAG = "Logs";

    private Logs() {}

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
