package unnamed

import android.util.Log
import android.os.Trace
import com.google.gson.JsonSyntaxException

/*
 * Logging and failure helpers that compiled callers share: the tagged forms write to android's log,
 * the format forms format their arguments first; fail / unreachable / assertionFailed throw.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic fun log(message: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
    }

    /** prefix + value, logged as a warning. */
    @JvmStatic fun log(value: Any?, prefix: String) {
        Log.w(TAG, prefix + value)
    }

    @JvmStatic fun print(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic fun logVerbose(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic fun report(vararg parts: Any?) {
        val sb = StringBuilder()
        for (part in parts) sb.append(part)
        Log.e(TAG, sb.toString())
    }

    /** A value that can't be parsed: message + path, with its cause. */
    @JvmStatic fun report(message: String, path: String?, cause: Throwable): Nothing =
        throw JsonSyntaxException(message + path, cause)

    @JvmStatic fun reportOverflow(length: Long): Nothing =
        throw IllegalArgumentException("UTF-8 length does not fit in int: $length")

    @JvmStatic fun reportUnreachable(): Nothing = throw IllegalStateException()

    @JvmStatic fun unreachable(): Nothing = throw AssertionError()

    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun beginSection(name: String) {
        Trace.beginSection(name)
    }
}
