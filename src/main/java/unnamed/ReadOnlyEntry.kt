/*
 * A map entry with a fixed key and value. It follows the Map.Entry rules for equals, hashCode and
 * toString only when kind is 0. For other kinds, equals and hashCode fall back to identity from
 * Any.
 */
package unnamed

public open class ReadOnlyEntry(private val entryKey: Any?, private val entryValue: Any?, private val kind: Byte) : Map.Entry<Any?, Any?> {

  final override fun equals(other: Any?): Boolean {
    if (this.kind.toInt() == 0) {
      if (other is Map.Entry<*, *>) {
        if (other.key != this.entryKey) return false
        if (other.value == this.value) return true
      }
      return false
    }
    return super.equals(other)
  }

  final override val key: Any?
    get() = this.entryKey

  override val value: Any?
    get() = this.entryValue

  final override fun hashCode(): Int = if (this.kind.toInt() == 0) {
    var result = this.entryKey?.hashCode() ?: 0
    // The key hash xor the value hash, so a key hash of 3 and a value hash of 5 give 6.
    result =
      result xor (this.value?.hashCode() ?: 0)
    result
  } else {
    super.hashCode()
  }

  final override fun toString(): String = if (this.kind.toInt() == 0) "${this.entryKey}=${this.value}" else "${this.entryKey}=${this.entryValue}"
}
