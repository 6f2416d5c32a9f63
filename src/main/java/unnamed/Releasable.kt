package unnamed

/**
 * Something released once: release() reports whether this call released it.
 */
interface Releasable {
    fun release(): Boolean

    val released: Boolean
}
