/*
 * Queries the repository's dao for records matching the held keys.
 */
package unnamed

class SuspendListQuery(
    private val repository: ConversationSearcher,
    private val keys: List<String>,
) {
    fun load() =
        repository.dao.findByKeys(keys)
}
