package unnamed

import android.util.Log

/* Failure helpers that compiled callers share: each throws the error its name says (or logs). */
object Allocator {
    @JvmStatic fun fail(): Nothing = throw IllegalStateException()

    @JvmStatic fun fail(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic fun fail(message: String?, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

    /** An invalid key or argument: prefix + the cause's message. */
    @JvmStatic fun fail(prefix: String, message: String?, cause: Throwable?): Nothing =
        throw IllegalArgumentException(prefix + message, cause)

    /** The message built so far, then the suffix. */
    @JvmStatic fun failWith(message: Any?, suffix: String): Nothing = throw IllegalStateException(message.toString() + suffix)

    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic fun invalidValue(prefix: String, value: Double): Nothing = throw IllegalArgumentException(prefix + value)

    @JvmStatic fun warn(message: String?, subject: Any?) {
        if (subject is Throwable) Log.w("Allocator", message, subject) else Log.w("Allocator", message + subject)
    }

    @JvmStatic fun logError(message: String?, error: Throwable?) {
        Log.e("Allocator", message, error)
    }
}
