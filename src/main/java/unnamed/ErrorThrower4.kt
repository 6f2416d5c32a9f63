package unnamed

/* Throws for compiled callers: a caught throwable passed on as it is, or a new error with a message. */
object ErrorThrower4 {
    @JvmStatic fun rethrow(throwable: Throwable): Nothing = throw throwable

    @JvmStatic fun report(throwable: Throwable): Nothing = throw IllegalStateException(throwable)

    @JvmStatic fun report(value: Any?, prefix: String): Nothing = throw UnsupportedOperationException(prefix + value)

    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic fun fail(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)

    @JvmStatic fun fail(prefix: String, first: Any?, infix: String, second: Any?): Nothing =
        throw IllegalStateException(prefix + first + infix + second)

    @JvmStatic fun throwWithMessage(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    /** The message so far ("Index:i, Size:") ends with the size. */
    @JvmStatic fun throwIndexOutOfBounds(size: Int, message: StringBuilder): Nothing {
        message.append(size)
        throw IndexOutOfBoundsException(message.toString())
    }

    @JvmStatic fun emptyRange(range: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + range)
}
