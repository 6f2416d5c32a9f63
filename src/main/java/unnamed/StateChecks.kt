package unnamed

/* State and argument preconditions as compiled callers make them (kotlin's check, Hilt's checkState). */
object StateChecks {
    @JvmStatic fun check(condition: Boolean) {
        if (!condition) throw IllegalStateException("Check failed.")
    }

    @JvmStatic fun check(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message ?: "Check failed.")
    }

    @JvmStatic fun checkState(condition: Boolean) = check(condition)

    @JvmStatic fun checkState(message: String?, condition: Boolean) = check(message, condition)

    @JvmStatic fun checkState(condition: Boolean, message: String?) = check(message, condition)

    @JvmStatic fun verify(condition: Boolean, message: String?) = check(message, condition)

    @JvmStatic fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic fun fail(message: String?): Nothing = throw IllegalStateException(message)

    /** prefix + value, as the state error's message. */
    @JvmStatic fun fail(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)

    @JvmStatic fun illegalState(message: String?): Nothing = throw IllegalStateException(message)
}
