/*
 * An exception whose equality, hash and printed form depend only on its message, so two instances
 * with the same text compare equal.
 */
package unnamed

class ApiException(override val message: String) : MessageException3() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiException) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Api(message=$message)"
    }
}
