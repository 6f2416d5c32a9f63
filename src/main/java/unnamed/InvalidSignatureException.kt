/*
 * Exception carrying a signature error message, printed as InvalidSignature(message=...).
 */
package unnamed

data class InvalidSignatureException(override val message: String) : MessageException3() {
    override fun toString(): String = "InvalidSignature(message=$message)"
}
