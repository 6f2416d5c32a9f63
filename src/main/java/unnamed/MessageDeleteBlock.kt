package unnamed

import kotlin.coroutines.Continuation

/**
 * MessageDeleter.enqueueDeleteMessage's transaction: the highest rowid of [conversationId]'s
 * messages (the last one MessageDeleteJob deletes; null when it has none), and the conversation's
 * row removed. [enqueueDeleteAttachment] is handed on to the job by the caller.
 */
class MessageDeleteBlock(
    private val deleter: MessageDeleter,
    private val conversationId: String,
    private val enqueueDeleteAttachment: Boolean,
    completion: Continuation<*>?,
) : suspend () -> Long? {
    override suspend fun invoke(): Long? {
        val lastRowId = deleter.messageDao.findLastRowId(conversationId)
        deleter.conversationDao.deleteConversationSuspend(conversationId)
        return lastRowId
    }
}
