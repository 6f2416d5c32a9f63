package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint

/**
 * Deletes the stored messages of the transcripts [transcriptIds] (`transcript_messages`) and their
 * media files, but not a file that a message of another transcript, or a message, still points at; a transcript inside one
 * (its messages kept under its message id) goes with it, unless a message or another transcript still holds it. Queued when a
 * conversation's messages are deleted, with the ids of its transcripts (DeleteTranscriptsContinuation).
 */
class TranscriptDeleteJob(private val transcriptIds: List<String>) :
    BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        val db = database.openHelper.writableDatabase
        // A transcript another stored transcript holds (forwarded again inside it) keeps its messages and files.
        val ids = ArrayDeque(transcriptIds.filterNot { id -> db.query("SELECT 1 FROM transcript_messages WHERE message_id = ?", arrayOf<Any>(id)).use { it.moveToFirst() } })
        while (ids.isNotEmpty()) {
            val transcriptId = ids.removeFirst()
            val urls = ArrayList<String>()
            val nested = ArrayList<String>()
            db.query("SELECT message_id, category, media_url FROM transcript_messages WHERE transcript_id = ?", arrayOf<Any>(transcriptId)).use { c ->
                while (c.moveToNext()) {
                    if (c.getString(1)?.endsWith("_TRANSCRIPT") == true) nested.add(c.getString(0))
                    c.getString(2)?.let { urls.add(it) }
                }
            }
            db.execSQL("DELETE FROM transcript_messages WHERE transcript_id = ?", arrayOf<Any>(transcriptId))
            urls.forEach { db.deleteMediaUnlessShared(it) }
            ids.addAll(nested.filterNot { id -> db.query("SELECT 1 FROM messages WHERE id = ? UNION ALL SELECT 1 FROM transcript_messages WHERE message_id = ?", arrayOf<Any>(id, id)).use { it.moveToFirst() } })
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "TranscriptDeleteJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
