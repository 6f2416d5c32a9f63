/*
 * Wraps a nullable string as a ValueProvider4 that always reports itself present, even when the
 * value is null. Equality and hash code depend only on the wrapped value.
 */
package unnamed

class StringValueProvider(override val value: String?) : ValueProvider4 {
    override val isPresent: Boolean get() = true

    override fun get(): String? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is StringValueProvider && value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "ValueProvider(value=" + value + ")"
}
