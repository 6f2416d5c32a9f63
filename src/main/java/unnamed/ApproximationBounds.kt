/*
 * Holds a lower and an upper value of one type T as a pair.
 */
package unnamed

data class ApproximationBounds<T>(
    val lower: T,
    val upper: T
)
