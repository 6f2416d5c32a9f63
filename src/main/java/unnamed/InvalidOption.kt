/*
 * Exception type whose message is supplied through the constructor.
 */
package unnamed

data class InvalidOption(
    override val message: String,
) : MessageException3()
