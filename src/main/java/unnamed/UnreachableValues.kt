/*
 * Rejects a value no branch accepts by throwing IllegalArgumentException with its toString().
 */
package unnamed

object UnreachableValues {
    @JvmStatic
    fun reject(value: Any?): Nothing = throw IllegalArgumentException(value.toString())
}
