/*
 * Wraps an untyped key-value map, with a shared empty instance.
 */
package unnamed

data class Extras(val data: Map<Any, Any>) {
    companion object {
        @JvmField
        val EMPTY = Extras(emptyMap())
    }
}
