/*
 * Holds one page of items with the original page offsets it came from and a hint offset. The
 * single-offset constructor fills both the offset array and the hint from one value, and
 * construction fails unless at least one offset is given. Equality and hashing use the offset
 * array's content, the list and the hint.
 */
package unnamed

class TransformablePage<T : Any>(
    val originalPageOffsets: IntArray,
    val data: List<T>,
    val hintOriginalPageOffset: Int,
) {
    constructor(
        originalPageOffset: Int,
        data: List<T>,
    ) : this(
        originalPageOffsets = intArrayOf(originalPageOffset),
        data = data,
        hintOriginalPageOffset = originalPageOffset
    )

    /**
     * require throws IllegalArgumentException when the offset array is empty.
     */
    init {
        require(originalPageOffsets.isNotEmpty()) {
            "originalPageOffsets cannot be empty when constructing TransformablePage"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TransformablePage<*>

        // Arrays use identity for ==, so content comparison is needed here.
        if (!originalPageOffsets.contentEquals(other.originalPageOffsets)) return false
        if (data != other.data) return false
        return hintOriginalPageOffset == other.hintOriginalPageOffset
    }

    override fun hashCode(): Int {
        var result = originalPageOffsets.contentHashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + hintOriginalPageOffset
        // The always-null hintOriginalIndices only adds the final factor.
        return 31 * result
    }

    override fun toString(): String {
        return """TransformablePage(originalPageOffsets=${originalPageOffsets.contentToString()}, data=$data, hintOriginalPageOffset=$hintOriginalPageOffset, hintOriginalIndices=null)"""
    }
}
