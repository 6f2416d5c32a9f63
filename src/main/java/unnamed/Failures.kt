package unnamed

/**
 * Throw helpers of the compiled code: each call site names the failure it reports;
 * every helper throws the exception its name implies, with the joined arguments as message
 * (a lone Throwable argument becomes the cause).
 */
object Failures {
    private inline fun build(args: Array<out Any?>, make: (String?) -> Throwable): Throwable {
        val only = args.singleOrNull()
        if (only is Throwable) return make(only.toString()).apply { initCause(only) }
        // (value, "prefix: ") pairs put the prefix first
        val parts = if (args.size == 2 && args[1] is CharSequence && args[0] !is CharSequence) listOf(args[1], args[0]) else args.toList()
        val message = if (parts.isEmpty()) null else parts.joinToString("") { it.toString() }
        // view bindings report a missing view as a NullPointerException
        if (message != null && message.startsWith("Missing required view with ID: ")) return NullPointerException(message)
        return make(message)
    }

    @JvmStatic fun assertionFailed(vararg args: Any?): Nothing = throw build(args) { AssertionError(it) }
    @JvmStatic fun fail(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun failFor(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun failRequired(vararg args: Any?): Nothing = throw build(args) { IllegalArgumentException(it) }
    @JvmStatic fun failState(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun illegalArgument(vararg args: Any?): Nothing = throw build(args) { IllegalArgumentException(it) }
    @JvmStatic fun illegalState(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun invalidArgument(vararg args: Any?): Nothing = throw build(args) { IllegalArgumentException(it) }
    @JvmStatic fun missingValue(vararg args: Any?): Nothing = throw build(args) { NullPointerException(it) }
    @JvmStatic fun noSuchElement(vararg args: Any?): Nothing = throw build(args) { NoSuchElementException(it) }
    @JvmStatic fun nullPointer(vararg args: Any?): Nothing = throw build(args) { NullPointerException(it) }
    @JvmStatic fun raise(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun raiseNull(vararg args: Any?): Nothing = throw build(args) { NullPointerException(it) }
    @JvmStatic fun report(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun throwWith(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun unreachable(vararg args: Any?): Nothing = throw build(args) { IllegalStateException(it) }
    @JvmStatic fun unsupported(vararg args: Any?): Nothing = throw build(args) { UnsupportedOperationException(it) }
}
