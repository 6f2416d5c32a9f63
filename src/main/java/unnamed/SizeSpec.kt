package unnamed

/** A size whose sides may be absent (null); SizeBounds reads both. */
interface SizeSpec {
    fun width(): Int?

    fun height(): Int?
}
