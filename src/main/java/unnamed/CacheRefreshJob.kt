/*
 * Refreshes a conversation search cache. The search runs only while the cache version still
 * matches and the cache holds results for a different conversation. The search itself runs outside
 * the lock, and its anchors and key are then stored under the lock. The method returns the next
 * page, and every other path returns the empty list.
 */
package unnamed

internal class CacheRefreshJob(private val cache: ConversationSearcher, private val conversationId: String, private val isGroup: Boolean, private val tag: String, private val version: Int) {
  suspend fun run(): Any? {
    // True when the cache is still at this version and holds results for another key.
    fun block() =
      version == ConversationSearcher.currentVersion(cache) && if (isGroup) ConversationSearcher.hasGroup(cache) && ConversationSearcher.groupKey(cache) != conversationId else ConversationSearcher.hasDirect(cache) && ConversationSearcher.directKey(cache) != conversationId

    if (synchronized(cache, ::block)) {
      val values = cache.findAnchor(conversationId) ?: return DispatcherHolder.EMPTY_LIST
      val index = if (isGroup) ConversationSearcher.index(cache).searchGroup(tag, values) else ConversationSearcher.index(cache).searchDirect(tag, values)
      synchronized(cache) {
        // The version is checked again because another thread may have changed the cache while the
        // search ran unlocked. Stale anchors are dropped rather than stored.
        if (version != ConversationSearcher.currentVersion(cache)) return DispatcherHolder.EMPTY_LIST
        if (isGroup) {
          ConversationSearcher.setGroupResults(cache, index.anchors())
          ConversationSearcher.setGroupKey(cache, conversationId)
        } else {
          ConversationSearcher.setDirectResults(cache, index.anchors())
          ConversationSearcher.setDirectKey(cache, conversationId)
        }
      }
      return index.nextPage()
    } else {
      return DispatcherHolder.EMPTY_LIST
    }
  }
}
