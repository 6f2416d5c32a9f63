/*
 * Message-only exception whose equals, hashCode and toString depend solely on the message, so
 * instances with the same text compare equal.
 */
package unnamed

class InvalidRequestException(override val message: String) : MessageException3() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidRequestException) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int = message.hashCode()

  override fun toString(): String {
    return "InvalidRequest(message=$message)"
  }
}
