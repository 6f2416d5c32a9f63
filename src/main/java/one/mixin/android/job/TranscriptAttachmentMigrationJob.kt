package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.io.File

/**
 * Moves each of a transcript message's media files that still lies in the app's cache folder (which CleanCacheJob empties)
 * into the app's Media folder, under its transcript_id at its place under the cache folder (two files of one name
 * in two cache folders stay two), and points `media_url` of every `transcript_messages` and `messages` row
 * that showed the file (a forwarded transcript's copies, the message a transcript holds, share it) at the moved file. Run once by home's start-up.
 */
class TranscriptAttachmentMigrationJob : BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        val cache = applicationContext.cacheDir.canonicalPath + File.separator
        val media = File(applicationContext.filesDir, "Media")
        val db = database.openHelper.writableDatabase
        val rows = ArrayList<Pair<String, String>>()
        db.query("SELECT transcript_id, media_url FROM transcript_messages WHERE media_url LIKE ?", arrayOf<Any>("%" + applicationContext.cacheDir.name + "%")).use { c ->
            while (c.moveToNext()) rows.add(c.getString(0) to c.getString(1))
        }
        for ((owner, url) in rows) {
            val file = mediaUrlFile(url)
            if (!file.canonicalPath.startsWith(cache)) continue
            val target = moveToMedia(file, File(File(media, owner), file.canonicalPath.removePrefix(cache))) ?: continue
            for (t in listOf("messages", "transcript_messages")) db.execSQL("UPDATE $t SET media_url = ? WHERE media_url = ?", arrayOf<Any>(target.absolutePath, url))
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "TranscriptAttachmentMigrationJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
