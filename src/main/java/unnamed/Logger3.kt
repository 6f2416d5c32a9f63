/*
 * Throw helpers that give the same few failures many names. Each one hands its arguments to
 * failureOf, together with a lambda that builds the exception type, and throws what failureOf
 * returns. The return type Nothing tells Kotlin the call never returns, so a call can stand where
 * a value is expected, as in x ?: Logger3.fail("x missing"). Of the 55 members, 15 build
 * IllegalArgumentException and 36 build IllegalStateException; endOfStream, failNull and
 * noSuchElement each build their own type, and isLoggable alone returns.
 */
package unnamed

/**
 * Throw helpers of the compiled code: each call site names the failure it reports;
 * every helper throws the exception its name implies, with the joined arguments as message
 * (a lone Throwable argument becomes the cause).
 */
object Logger3 {
    @JvmStatic fun argumentError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun argumentFailure(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    /**
     * Despite its name, completeMessage throws IllegalStateException, like the other state
     * helpers.
     */
    @JvmStatic fun completeMessage(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun e(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * This is the only helper that throws java.io.EOFException, a checked exception. Kotlin
     * declares no throws clause here, so a Java caller can catch it only through Exception or
     * Throwable.
     */
    @JvmStatic fun endOfStream(vararg args: Any?): Nothing = throw failureOf(args) { java.io.EOFException(it) }
    @JvmStatic fun error(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun fail(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun failArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun failCheck(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * failNull is the only helper that throws NullPointerException.
     */
    @JvmStatic fun failNull(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun failRequirement(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun failWith(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun h(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun i(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun illegalArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun illegalState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun info(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun invalid(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun invalidArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun invalidState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * The only member that does not throw: it swaps the arguments into Log.isLoggable's (tag,
     * level) order and returns that call's answer.
     */
    @JvmStatic fun isLoggable(level: Int, tag: String): Boolean = android.util.Log.isLoggable(tag, level)
    /**
     * Despite the logging name, log writes nothing and throws IllegalStateException, as do
     * logError, logException, logWarn and logWarning.
     */
    @JvmStatic fun log(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun logError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun logException(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun logWarn(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun logWarning(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun m(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * On the JVM, Kotlin's NoSuchElementException is java.util.NoSuchElementException.
     */
    @JvmStatic fun noSuchElement(vararg args: Any?): Nothing = throw failureOf(args) { NoSuchElementException(it) }
    /**
     * nullError and nullState throw IllegalStateException, not the NullPointerException that
     * failNull throws.
     */
    @JvmStatic fun nullError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun nullState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun o(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun raise(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reject(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun rejectArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun report(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportCheckFailure(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportIllegalArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun reportIllegalState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportInvalid(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun reportLength(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportMissing(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportMissingValue(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * reportNullArgument throws IllegalArgumentException, not NullPointerException.
     */
    @JvmStatic fun reportNullArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun reportRanOffEnd(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportSizeMismatch(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun reportStateError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * Unlike Kotlin's require, which checks a condition, this require throws on every call.
     */
    @JvmStatic fun require(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun requireFailed(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun stateError(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun stateFailure(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun throwIllegalArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun throwIllegalState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * warn and warning also throw and log nothing.
     */
    @JvmStatic fun warn(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun warning(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
}
