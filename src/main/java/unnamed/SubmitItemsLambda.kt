/*
 * Builds a suspend function that passes each given item id, with the captured results, to the
 * store's deletion handler.
 */
package unnamed

fun submitItems(store: ItemStore, results: List<RequestResult>): suspend (ItemId) -> Unit = { itemId ->
    store.deletionHandler.handleMultiple(itemId, results)
}
