/*
 * Turns a throw helper's vararg arguments into one throwable. failureOf works out the message, or
 * the cause when a single throwable is passed, and hands it to the make lambda. Each Errors2
 * method only picks the exception type that lambda builds, then throws the result. A message
 * starting with the missing-view prefix is the one case where failureOf ignores the lambda. No
 * state is shared, and every call builds a new exception.
 */
package unnamed

/**
 * The throwable a throw helper reports for its arguments: the joined arguments as message (a lone
 * Throwable argument becomes the cause); shared by Errors2, Failures and Logger3.
 */
internal inline fun failureOf(args: Array<out Any?>, make: (String?) -> Throwable): Throwable {
    // singleOrNull gives null for no arguments, for two or more arguments, and for a single null
    // argument, so only a lone non-null Throwable takes the next branch.
    val only = args.singleOrNull()
    // The message is the cause's toString, its class name then its message, e.g.
    // IOException("closed") gives "java.io.IOException: closed". This branch returns before the
    // missing-view check.
    if (only is Throwable) return make(only.toString()).apply { initCause(only) }
    // (value, "prefix: ") pairs put the prefix first
    val parts = if (args.size == 2 && args[1] is CharSequence && args[0] !is CharSequence) listOf(args[1], args[0]) else args.toList()
    // For example (42, "Bad id: ") becomes "Bad id: 42". ("a", "b") is not swapped and gives "ab".
    // Null elements print as "null", and no arguments at all give a null message.
    val message = if (parts.isEmpty()) null else parts.joinToString("") { it.toString() }
    // view bindings report a missing view as a NullPointerException
    if (message != null && message.startsWith("Missing required view with ID: ")) return NullPointerException(message)
    // Every other message, including the null one, goes to the caller's constructor, so
    // emptyCollection() throws NoSuchElementException with a null message.
    return make(message)
}

/**
 * Throw helpers of the compiled code: each call site names the failure it reports;
 * every helper throws the exception its name implies, with the joined arguments as message
 * (a lone Throwable argument becomes the cause).
 */
object Errors2 {
    /**
     * Declared Nothing, so Kotlin callers treat code after the call as unreachable. A Java caller
     * sees a void method and still needs its own throw or return after it.
     */
    @JvmStatic fun argumentError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    /**
     * c and t behave exactly like fail: an IllegalStateException carrying the joined message.
     */
    @JvmStatic fun c(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun cannotConvert(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun emptyCollection(vararg args: Any?): Nothing = throw failureOf(args) { NoSuchElementException(it) }
    @JvmStatic fun fail(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun failedWritingChar(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun failedWritingCharAt(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun failedWritingLastChar(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun illegalArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun log(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun missingRequiredView(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun missingView(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun noSuchElement(vararg args: Any?): Nothing = throw failureOf(args) { NoSuchElementException(it) }
    @JvmStatic fun nullError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun nullPointer(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun nullValue(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun outOfBounds(vararg args: Any?): Nothing = throw failureOf(args) { IndexOutOfBoundsException(it) }
    @JvmStatic fun parameterIsNull(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun raise(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun report(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportFailure(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportFormatError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportNull(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun reportSurrogateAt(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportSurrogateAtOffset(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportWriteFailure(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun t(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun throwArithmetic(vararg args: Any?): Nothing = throw failureOf(args) { ArithmeticException(it) }
    @JvmStatic fun throwEmpty(vararg args: Any?): Nothing = throw failureOf(args) { NoSuchElementException(it) }
    @JvmStatic fun throwError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun throwNoSuchElement(vararg args: Any?): Nothing = throw failureOf(args) { NoSuchElementException(it) }
    @JvmStatic fun throwNull(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun throwNullPointer(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun throwReadOnly(vararg args: Any?): Nothing = throw failureOf(args) { UnsupportedOperationException(it) }
}
