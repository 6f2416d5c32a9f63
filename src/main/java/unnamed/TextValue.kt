/*
 * Wraps one string; equality, the hash and the text form all come straight from that value.
 */
package unnamed

public data class TextValue(
    public val `value`: String,
) {
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextValue) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = value
}
