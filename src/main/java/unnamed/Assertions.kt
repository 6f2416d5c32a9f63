package unnamed

import com.squareup.moshi.JsonDataException

/**
 * Failure helpers: the generated JSON adapters report their collected messages and null values
 * through these, and plain code checks its arguments with checkArgument.
 */
object Assertions {
    /** Reading failed; the message holds every collected problem, one a line. */
    @JvmStatic
    fun throwDataError(message: String): Nothing = throw JsonDataException(message)

    @JvmStatic
    fun throwDataException(message: String): Nothing = throw JsonDataException(message)

    @JvmStatic
    fun throwMissingProperties(message: String): Nothing = throw JsonDataException(message)

    /** A generated adapter was asked to write null. */
    @JvmStatic
    fun throwNullValue(): Nothing =
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    @JvmStatic
    fun throwNull(): Nothing = throwNullValue()

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
