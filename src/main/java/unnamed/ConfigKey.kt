/*
 * Wraps a value so equality and hashing use only that value; each instance also builds relative
 * keys at offsets -2 and -1 and absolute keys at 0 and 1.
 */
package unnamed

class ConfigKey(val value: Any) {

    val key: Any = value
    val prevPrev = RelativeKey(value, -2, this)
    val current = AbsoluteKey(value, 0, this)
    val prev = RelativeKey(value, -1, this)
    val next = AbsoluteKey(value, 1, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfigKey) {
            return false
        }
        val otherKey = other.key
        if (this.key != otherKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.key.hashCode()
    }
}
