package unnamed

/**
 * The shared empty set: generated JSON adapters pass it as "no qualifier annotations" and start
 * their collected error messages from it.
 */
class EmptyValues private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Set<Nothing> = emptySet()

        @JvmField
        val EMPTY_SET: Set<Nothing> = INSTANCE
    }
}
