package unnamed

import android.util.Log

/*
 * The camera code's tagged log (levels as android.util.Log numbers them: 2 verbose .. 6 error),
 * written to android's log.
 */
object CameraLog {
    @JvmStatic fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    @JvmStatic fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic fun warnWithError(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    @JvmStatic fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    /** An exception caught under the given name, reported to the error log. */
    @JvmStatic fun report(name: String, error: Throwable) {
        Log.e(name, Log.getStackTraceString(error))
    }
}
