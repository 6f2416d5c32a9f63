package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.time.Instant
import kotlinx.coroutines.runBlocking
import unnamed.indexMessage

/**
 * Moves the old full-text index (`messages_fts4` of the main database) into the full-text
 * database (`messages_fts` with its `messages_metas`), a page at a time, each moved row taken out
 * of the old index (a message already indexed is not indexed again), then indexes the stored texts not indexed yet (a
 * restored backup's). Run once by home's start-up.
 */
class MigratedFts4Job : BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        val db = database.openHelper.writableDatabase
        fun index(rows: List<Array<String?>>) = runBlocking {
            for (r in rows) {
                val createdAt = runCatching { Instant.parse(r[5]).toEpochMilli() }.getOrDefault(0L)
                indexMessage(ftsDatabase, r[0]!!, r[2]!!, r[3]!!, r[1] ?: "", r[4]!!, createdAt)
            }
        }
        while (true) {
            val rows = ArrayList<Array<String?>>()
            db.query(
                "SELECT f.message_id, f.content, m.conversation_id, m.category, m.user_id, m.created_at FROM messages_fts4 f " +
                    "INNER JOIN messages m ON m.id = f.message_id LIMIT ?",
                arrayOf<Any>(PAGE),
            ).use { c ->
                while (c.moveToNext()) rows.add(Array(6) { c.getString(it) })
            }
            if (rows.isEmpty()) break
            index(rows)
            for (r in rows) db.execSQL("DELETE FROM messages_fts4 WHERE message_id = ?", arrayOf(r[0]))
        }
        // Index rows whose message is gone have nothing to move.
        db.execSQL("DELETE FROM messages_fts4")
        // A restored backup's texts are in no old index (they were indexed in the full-text database, which no backup holds).
        index(db.query("SELECT id, content, conversation_id, category, user_id, created_at FROM messages WHERE category IN (?, ?, ?) AND length(trim(content)) > 0", arrayOf<Any>("PLAIN_TEXT", "SIGNAL_TEXT", "ENCRYPTED_TEXT"))
            .use { c -> generateSequence { if (c.moveToNext()) Array(6) { c.getString(it) } else null }.toList() })
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "MigratedFts4Job"
        const val PRIORITY_BACKGROUND = 10
        private const val PAGE = 500
    }
}
