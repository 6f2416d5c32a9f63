package unnamed

/*
 * The string concatenations compiled callers hand off: the parts in the order given, or (the forms
 * taking the value first) the value placed between the literals that follow it.
 */
object StringConcat {
    private fun joinParts(parts: Array<out Any?>): String {
        val sb = StringBuilder()
        for (part in parts) sb.append(part)
        return sb.toString()
    }

    @JvmStatic fun concat(vararg parts: Any?): String = joinParts(parts)

    /** prefix + first + separator + second + suffix. */
    @JvmStatic fun join(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        prefix + first + separator + second + suffix

    /** prefix + first + separator + second. */
    @JvmStatic fun of(first: Int, prefix: String, second: Int, separator: String): String =
        prefix + first + separator + second

    @JvmStatic fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic fun builder(vararg parts: Any?): StringBuilder {
        val sb = StringBuilder()
        for (part in parts) sb.append(part)
        return sb
    }
}
