package unnamed

import java.util.ArrayList

import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.MessageDeleteJob
import one.mixin.android.job.MixinJobManager

class MessageDeleter(
    val jobManager: MixinJobManager,
    val database: MixinDatabase,
    val conversationDao: ConversationDao,
    val messageDao: ConfigurableSource,
    val mentionDao: MentionDao,
    val ftsDatabase: FtsDatabase
) {
    suspend fun enqueueDeleteMessage(id: String, flag: Boolean) {
        // The block's Long result decides whether a job is queued; a null result queues nothing.
        val value = ContextSwitcher.run(database, MessageDeleteBlock(this, id, flag, null)) as Long?
        if (value != null) {
            val messageDeleteJob = MessageDeleteJob(id, value, flag)
            jobManager.addJob(messageDeleteJob)
        }
    }

    fun deleteMessagesInChunks(s: String, list: ArrayList<*>) {
        // Each pass handles at most 500 ids, which bounds each delete; an empty list does no work.
        val chunkedList = list.chunked(500)
        for (chunk in chunkedList) {
            // Messages, search index entries and mentions are removed together for each chunk
            // before the next one starts.
            DeleteHelper.deleteMessages(database, chunk)
            FtsHelper.deleteIndex(ftsDatabase, chunk)
            MentionHelper.delete(s, chunk)
        }
    }
}
