/*
 * A two-value data-class key whose hash uses enum ordinals in place of enum hash codes.
 */
package unnamed

data class JoinedKey(val left: Any?, val right: Any?) {
    override fun hashCode(): Int {
        // For example, a null left and an enum right with ordinal 2 hash to 0 * 31 + 2 = 2.
        return (if (left is Enum<*>) left.ordinal else left?.hashCode() ?: 0) * 31 +
                if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
    }
}
