package unnamed

/**
 * The result of a driver call: either held at once (value) or produced later (await).
 */
interface ValueWrapper2 {
    val value: Any?

    suspend fun await(): Any?

    companion object {
        /** The result of a call that returns nothing. */
        val Unit: ValueWrapper2 = Value2(kotlin.Unit)
    }
}
