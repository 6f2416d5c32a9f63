/*
 * Exposes a nullable value, a presence flag and a get() that returns Any?.
 */
package unnamed

interface ValueProvider4 {
    val value: Any?
    val isPresent: Boolean
    fun get(): Any?
}
