/*
 * Stores a list of items by passing this DAO and the list to store.
 */
package unnamed

public suspend fun ConversationDao.storeItems(items: List<Item>): Unit =
    store(this, items)
