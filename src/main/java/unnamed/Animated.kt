package unnamed

/** Something that animates to a value; [syncCoroutine] drives it. */
interface Animated {
    suspend fun animate(value: Int)
}
