/*
 * Wraps an already known value; await returns it at once, and equality and hash use only that
 * value, with a null value hashing to 0.
 */
package unnamed

class Value2(
    override val value: Any?,
) : ValueWrapper2 {

    override suspend fun await(): Any? {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (other is Value2) {
            return other.value == value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Value(value=$value)"
    }
}
