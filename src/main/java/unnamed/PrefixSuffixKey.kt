/*
 * Key whose string is prefix plus suffix, but equality and hash compare the parts separately, so
 * ("ab","c") and ("a","bc") differ.
 */
package unnamed

class PrefixSuffixKey(
    val prefix: String,
    val suffix: String,
) : BaseKey() {
    override fun key(): String = prefix + suffix

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefixSuffixKey) return false
        if (prefix != other.prefix) return false
        if (suffix != other.suffix) return false
        return true
    }

    override fun hashCode(): Int = prefix.hashCode() * 31 + suffix.hashCode()
}
