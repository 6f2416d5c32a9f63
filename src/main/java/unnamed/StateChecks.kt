package unnamed

/* State preconditions as compiled Kotlin callers make them (kotlin's check; Guava-style checkState is Checks'). */
object StateChecks {
    @JvmStatic fun check(condition: Boolean) {
        if (!condition) throw IllegalStateException("Check failed.")
    }

    @JvmStatic fun check(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message ?: "Check failed.")
    }

    @JvmStatic fun fail(message: String?): Nothing = throw IllegalStateException(message)

    /** prefix + value, as the state error's message. */
    @JvmStatic fun fail(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)
}
