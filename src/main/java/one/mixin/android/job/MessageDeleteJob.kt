package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import android.net.Uri
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import unnamed.MessageDeleter

/**
 * Deletes [conversationId]'s messages up to rowid [lastRowId] (queued by
 * MessageDeleter.enqueueDeleteMessage) 500 at a time through MessageDeleter.deleteMessagesInChunks
 * (the rows, their search index entries and mentions), and their media files when
 * [deleteAttachment], but not a file that another message or transcript message still points at.
 */
class MessageDeleteJob(
    private val conversationId: String,
    private val lastRowId: Long,
    private val deleteAttachment: Boolean,
) : BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        val deleter = MessageDeleter(jobManager, database, conversationDao, messageDao, messageMentionDao, ftsDatabase)
        val db = database.openHelper.writableDatabase
        while (true) {
            val ids = ArrayList<String>()
            val urls = ArrayList<String>()
            db.query("SELECT id, media_url FROM messages WHERE conversation_id = ? AND rowid <= ? LIMIT 500", arrayOf<Any>(conversationId, lastRowId)).use { c ->
                while (c.moveToNext()) {
                    ids.add(c.getString(0))
                    if (!c.isNull(1)) urls.add(c.getString(1))
                }
            }
            if (ids.isEmpty()) break
            deleter.deleteMessagesInChunks(conversationId, ids)
            if (deleteAttachment) urls.forEach { db.deleteMediaUnlessShared(it) }
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "MessageDeleteJob"
        const val PRIORITY_BACKGROUND = 10
    }
}

/**
 * Deletes the media file at [url] unless a message or a transcript message still points at it (a
 * forwarded copy); the deleting jobs call it once their own rows are gone.
 */
internal fun SupportSQLiteDatabase.deleteMediaUnlessShared(url: String) {
    val shared = listOf("messages", "transcript_messages").any { t -> query("SELECT 1 FROM $t WHERE media_url = ? LIMIT 1", arrayOf<Any>(url)).use { it.moveToFirst() } }
    if (!shared) mediaUrlFile(url).delete()
}

/** The file a stored media_url names: a file URI's path (%-decoded), else the url itself as a path. */
internal fun mediaUrlFile(url: String): File = File(if (url.startsWith("file://")) Uri.parse(url).path!! else url)

