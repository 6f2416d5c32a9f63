/*
 * Replaces the bundle's state with a TipEvent holding the given index and list.
 */
package unnamed

suspend fun <T> TipBundle.listUpdateCoroutine(index: Int, value: List<T>) {
    state = TipEvent(index, value)
}
