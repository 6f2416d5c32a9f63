/*
 * Holds an item tagged over an integer span from start to end, with an optional string tag.
 */
package unnamed

@Suppress("DataClassPrivateConstructor")
public data class Range3<T>
@PublishedApi
internal constructor(
  val start: Int,
  val end: Int,
  val item: T,
  val tag: String = "",
) {
  /**
   * Construction fails with IllegalStateException when start is greater than end. start equal to
   * end is allowed.
   */
  init {
    check(start <= end) { "Reversed range is not supported" }
  }

  /**
   * Mixes the same four fields that the data-class equals compares, so equal ranges hash the same.
   */
  override fun hashCode(): Int {
    var result = item?.hashCode() ?: 0
    result = 31 * result + start.hashCode()
    result = 31 * result + end.hashCode()
    result = 31 * result + tag.hashCode()
    return result
  }

  override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"

}
