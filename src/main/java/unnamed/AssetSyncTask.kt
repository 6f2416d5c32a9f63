/*
 * Stores the provider's query result for the owner's conversation and current user in the cache
 * entry, then puts that conversation's DAO count into the count holder.
 */
package unnamed

class AssetSyncTask(private val holder: CacheEntry, private val owner: BottomSheetHolder, private val countHolder: CountHolder) {
    suspend fun run() {
        val repository = owner.repository()
        val conversationId = owner.conversationId()
        val accountId = Db.userId()
        holder.value = repository.provider.query(conversationId, accountId)

        val repository1 = owner.repository()
        val sessionId = owner.conversationId()
        val counter = countHolder
        val count = repository1.provider.dao.count(sessionId)
        counter.value = count.toInt()
    }
}
