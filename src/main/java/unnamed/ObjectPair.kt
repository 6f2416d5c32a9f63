/*
 * Two-value pair that equals any MatchablePair with equal first and second values, not only other
 * ObjectPairs.
 */
package unnamed

class ObjectPair(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : MatchablePair {
    override fun getFirst(): Any? = first
    override fun getSecond(): Any? = second

    override fun equals(other: Any?): Boolean =
        other is MatchablePair &&
            (first == other.first && second == other.second)

    override fun hashCode(): Int {
        var result = 0
        // Null components hash as 0, so (null, null) gives 0.
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
