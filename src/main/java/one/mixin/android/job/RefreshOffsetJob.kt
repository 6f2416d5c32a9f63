package one.mixin.android.job

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.birbit.android.jobqueue.Params
import java.io.IOException
import java.time.Instant
import one.mixin.android.MixinApplication
import one.mixin.android.api.MixinResponseException
import unnamed.ConversationUnreadCount
import unnamed.OffsetEntity
import unnamed.RemoteMessageStatusDao

/**
 * Catches up with the status changes of the account's messages (delivered, read…) that the server
 * has kept since the stored offset (the offsets row messages_status_offset: the updated_at time of
 * the last change taken; none stored: the app's install time), page by page, and stores each new
 * status and the new offset; a received message READ (read on another device) leaves its
 * conversation's unseen count (one so left with none unread, its notification too). Queued when
 * the message service starts. No answer, or one asking to be tried later, is retried.
 */
class RefreshOffsetJob : BaseJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    /** The app's context, for its package's install time and its notifications. */
    val C: Context get() = MixinApplication.appContext

    /** The install time in nanoseconds, the offset when none is stored. */
    private val installOffset by lazy { C.packageManager.getPackageInfo(C.packageName, 0).firstInstallTime * 1000000L }

    override fun onRun() {
        val offsetDao = database.offsetDao()
        val messageDao = database.messageDao()
        var offset = offsetDao.queryMessagesStatusTimestamp()?.let { nanos(it) } ?: installOffset
        while (true) {
            val response = blazeMessageApi.getMessageStatus(offset).execute().body()
                ?: throw IOException("no answer for the message status since $offset")
            response.error?.let { throw MixinResponseException(it.code, it.description) }
            val changes = response.data.orEmpty()
            if (changes.isEmpty()) return
            for (m in changes) {
                messageDao.updateMessageStatus(m.status, m.messageId)
            }
            // A received message read on another of the account's devices is unread here no more.
            val read = changes.filter { it.status == "READ" }.map { it.messageId }
            val statusDao = database.remoteMessageStatusDao() as RemoteMessageStatusDao
            for (c in statusDao.getConversationUnreadCounts(read)) {
                statusDao.adjustUnseenMessageCount(-(c as ConversationUnreadCount).count, c.conversationId)
                // Nothing of it left unread: its notification goes, as an opened chat's does.
                if (database.conversationDao().getConversation(c.conversationId)?.unseenMessageCount == 0) NotificationManagerCompat.from(C).cancel(c.conversationId.hashCode())
            }
            statusDao.deleteByMessageIds(read)
            val last = changes.maxBy { nanos(it.updatedAt) }
            val next = nanos(last.updatedAt)
            offsetDao.insert(arrayOf(OffsetEntity(STATUS_OFFSET, last.updatedAt)))
            if (next <= offset) return
            offset = next
        }
    }

    private fun nanos(time: String): Long = Instant.parse(time).let { it.epochSecond * 1_000_000_000L + it.nano }

    companion object {
        const val GROUP = "RefreshOffsetJob"
        const val PRIORITY_UI_HIGH = 20
        const val STATUS_OFFSET = "messages_status_offset"
    }
}
