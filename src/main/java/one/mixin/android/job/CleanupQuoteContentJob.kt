/*
 * Walks the messages table in rowid order, a page of 200 rows that have a quote_content at a time,
 * and parses each quote as JSON. It removes both thumbnail keys and writes a row back only when a
 * key was removed. The run ends at the first empty page. The job is persisted and grouped, and any
 * throwable cancels it instead of retrying.
 */
package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Strips the inline thumbnail from the copy of the quoted message that a reply keeps in
 * `quote_content`, for the messages after row [rowId] (-1: all), a page at a time.
 */
class CleanupQuoteContentJob(private val rowId: Long) : BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        val db = database.openHelper.writableDatabase
        // Each query resumes just after the highest rowid of the last page, so unchanged or
        // unparseable rows are never read twice; with -1 it starts at the first row.
        var last = rowId
        while (true) {
            val page = ArrayList<Pair<Long, String>>()
            db.query("SELECT rowid, quote_content FROM messages WHERE rowid > ? AND quote_content IS NOT NULL ORDER BY rowid LIMIT ?", arrayOf<Any>(last, PAGE)).use { c ->
                while (c.moveToNext()) page.add(c.getLong(0) to c.getString(1))
            }
            if (page.isEmpty()) return
            for ((id, content) in page) {
                // Content that does not parse, or parses to anything but an object, is left
                // untouched.
                val quote = runCatching { JsonParser.parseString(content) }.getOrNull() as? JsonObject ?: continue
                // map rather than any, so both spellings are removed even when the first one is
                // found.
                val stripped = listOf("thumbImage", "thumb_image").map { quote.remove(it) != null }
                if (stripped.any { it }) {
                    db.execSQL("UPDATE messages SET quote_content = ? WHERE rowid = ?", arrayOf<Any>(quote.toString(), id))
                }
            }
            // Rows are read in ascending rowid order, so the last pair of the page holds its
            // highest rowid.
            last = page.last().first
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CleanupQuoteContentJob"
        const val PRIORITY_BACKGROUND = 10
        private const val PAGE = 200
    }
}
