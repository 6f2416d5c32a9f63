/*
 * Inserts the market list over the given connection through the DAO's insertion adapter.
 */
package unnamed

import unnamed.MarketDaoImpl as ItemService

suspend fun submitItemsCoroutine(
    target: SqlConnection,
    wrapper: ItemService,
    items: List<Market>,
) {
    wrapper.insertionAdapter().insert(target, items)
}
