package unnamed

import java.util.ArrayList

import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.MessageDeleteJob
import one.mixin.android.job.MixinJobManager

class MessageDeleter(
    val jobManager: MixinJobManager,
    val database: MixinDatabase,
    val conversationDao: ConfigurableSource,
    val messageDao: MessageDao,
    val mentionDao: MessageMentionDao,
    val ftsDatabase: FtsDatabase
) {
    suspend fun enqueueDeleteMessage(conversationId: String, enqueueDeleteAttachment: Boolean) {
        // The block's Long result decides whether a job is queued; a null result queues nothing.
        val value = ContextSwitcher.run(database, MessageDeleteBlock(this, conversationId, enqueueDeleteAttachment, null)) as Long?
        if (value != null) {
            val messageDeleteJob = MessageDeleteJob(conversationId, value, enqueueDeleteAttachment)
            jobManager.addJob(messageDeleteJob)
        }
    }

    fun deleteMessagesInChunks(s: String, list: ArrayList<*>) {
        // Each pass handles at most 500 ids, which bounds each delete; an empty list does no work.
        val chunkedList = list.chunked(500)
        for (chunk in chunkedList) {
            // Messages, their status rows (a DELIVERED one taken off the conversation's unseen
            // count), pins (the pin bar follows pin_messages only), search index entries and
            // mentions are removed together for each chunk before the next one starts.
            val statusDao = database.remoteMessageStatusDao() as RemoteMessageStatusDao
            statusDao.adjustUnseenMessageCount(-statusDao.countDeliveredMessages(ArrayList(chunk)), s)
            statusDao.deleteByMessageIds(chunk)
            database.pinMessageDao().deleteByIds(chunk.map { it.toString() })
            DeleteHelper.deleteMessages(database, chunk)
            FtsHelper.deleteIndex(ftsDatabase, chunk)
            MentionHelper.delete(s, chunk)
        }
    }
}
