/*
 * An exception that carries only a message. Its equality, hash and string form all depend on that
 * message alone, so two instances with the same text are equal.
 */
package unnamed

class PaymentExpiredException(
    override val message: String,
) : MessageException3() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentExpiredException) return false
        val that =
            other as PaymentExpiredException
        if (this.message != that.message) return false
        return true
    }

    override fun hashCode(): Int {
        return this.message.hashCode()
    }

    override fun toString(): String {
        return "PaymentExpired(message=" + this.message + ")"
    }
}
