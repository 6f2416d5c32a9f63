/*
 * Sealed key holding either an Int or a String value, compared by data-class equality.
 */
package unnamed

sealed class ValueKey {
    data class IndexValue(val value: Int) : ValueKey()
    data class HashValue(val value: String) : ValueKey()
}
