/*
 * Carries an HTTP error message as a MessageException whose toString prints it as
 * Http(message=...).
 */
package unnamed

data class HttpException(
    override val message: String,
) : MessageException() {
    override fun toString() = "Http(message=$message)"
}
