/*
 * Static wrappers over coerceIn for Java callers: coerceIn(15, 0, 10) returns 10, coerceIn(-3, 0,
 * 10) returns 0, and a minimum above the maximum throws.
 */
package unnamed

/* kotlin.ranges' coerceIn for compiled callers (a null bound leaves that side open). */
object IntRanges {
    @JvmStatic fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int =
        value.coerceIn(minimumValue, maximumValue)

    @JvmStatic fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float =
        value.coerceIn(minimumValue, maximumValue)

    @JvmStatic fun <T : Comparable<T>> coerceIn(value: T, minimumValue: T?, maximumValue: T?): T =
        value.coerceIn(minimumValue, maximumValue)

    /**
     * Gives the same result as the Int coerceIn overload.
     */
    @JvmStatic fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int =
        value.coerceIn(minimumValue, maximumValue)
}
