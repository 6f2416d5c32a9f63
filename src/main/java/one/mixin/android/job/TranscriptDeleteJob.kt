package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint

/**
 * Deletes the stored messages of the transcripts [transcriptIds] (`transcript_messages`) and their
 * media files, but not a file that a message of another transcript, or a message, still points at. Queued when a
 * conversation's messages are deleted, with the ids of its transcripts (DeleteTranscriptsContinuation).
 */
class TranscriptDeleteJob(private val transcriptIds: List<String>) :
    BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP)) {
    override fun onRun() {
        val db = database.openHelper.writableDatabase
        for (transcriptId in transcriptIds) {
            val urls = ArrayList<String>()
            db.query("SELECT media_url FROM transcript_messages WHERE transcript_id = ? AND media_url IS NOT NULL", arrayOf<Any>(transcriptId)).use { c ->
                while (c.moveToNext()) urls.add(c.getString(0))
            }
            db.execSQL("DELETE FROM transcript_messages WHERE transcript_id = ?", arrayOf<Any>(transcriptId))
            urls.forEach { db.deleteMediaUnlessShared(it) }
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "TranscriptDeleteJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
