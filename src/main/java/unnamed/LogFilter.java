package unnamed;

import android.util.Log;

import androidx.camera.core.Logger;

/**
 * Camera logging: the CameraX logger's level filter for the debug/warn/error lines of the camera
 * and preview copies, and the platform check for the camera pipe's "CXCP" tag.
 */
public class LogFilter {

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void log(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Logger.e(tag, message, throwable);
    }
}
