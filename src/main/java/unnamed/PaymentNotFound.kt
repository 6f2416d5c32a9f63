/*
 * A data-class exception that carries the message for a payment that was not found.
 */
package unnamed

data class PaymentNotFound(override val message: String) : MessageException3()
