/*
 * Exception type whose message is a data property given at construction.
 */
package unnamed

data class InvalidAccount(override val message: String) : MessageException()
