/*
 * Stores the loaded items before calling onItemsLoaded, so the callback sees them.
 */
package unnamed

private suspend fun ListLoadCoroutine(target: ListLoader) {
    target.items = target.loadItems()
    target.onItemsLoaded()
}
