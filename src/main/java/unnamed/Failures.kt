/*
 * Gives Kotlin and Java callers one-line throw helpers. Each helper hands its arguments and an
 * exception constructor to failureOf, then throws the result, so the helpers differ only in the
 * exception class they build. Because each returns Nothing, Kotlin treats any code after a call as
 * unreachable. @JvmStatic lets Java call them directly on the class.
 */
package unnamed

/**
 * Throw helpers of the compiled code: each call site names the failure it reports;
 * every helper throws the exception its name implies, with the joined arguments as message
 * (a lone Throwable argument becomes the cause).
 */
object Failures {
    /**
     * This is the only helper that throws an Error rather than an Exception, so catch blocks for
     * Exception do not stop it.
     */
    @JvmStatic fun assertionFailed(vararg args: Any?): Nothing = throw failureOf(args) { AssertionError(it) }
    /**
     * Eight helpers build the same IllegalStateException: fail, failFor, failState, illegalState,
     * raise, report, throwWith and unreachable. Switching between them changes only the name at
     * the call site.
     */
    @JvmStatic fun fail(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun failFor(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    /**
     * failRequired, illegalArgument and invalidArgument build IllegalArgumentException.
     */
    @JvmStatic fun failRequired(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun failState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun illegalArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    @JvmStatic fun illegalState(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun invalidArgument(vararg args: Any?): Nothing = throw failureOf(args) { IllegalArgumentException(it) }
    /**
     * missingValue, nullPointer and raiseNull build NullPointerException.
     */
    @JvmStatic fun missingValue(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun noSuchElement(vararg args: Any?): Nothing = throw failureOf(args) { NoSuchElementException(it) }
    @JvmStatic fun nullPointer(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun raise(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun raiseNull(vararg args: Any?): Nothing = throw failureOf(args) { NullPointerException(it) }
    @JvmStatic fun report(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun throwWith(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun unreachable(vararg args: Any?): Nothing = throw failureOf(args) { IllegalStateException(it) }
    @JvmStatic fun unsupported(vararg args: Any?): Nothing = throw failureOf(args) { UnsupportedOperationException(it) }
}
