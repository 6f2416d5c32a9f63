/*
 * A listener that looks up a possibly absent slot by index and lets callers release one.
 */
package unnamed

interface SlotProvider : Listener {
    fun getSlot(index: Int): Slot?

    fun releaseSlot(index: Int)
}
