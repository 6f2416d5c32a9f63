package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.io.File

/**
 * Moves each of a message's media files that still lies in the app's cache folder (which CleanCacheJob empties)
 * into the app's Media folder, under its conversation_id at its place under the cache folder (two files of one name in
 * two cache folders stay two), and points `media_url` of every `messages` and `transcript_messages` row that
 * showed the file (a forwarded copy, a transcript holding the message, shares it) at the moved file. Run once by home's start-up.
 */
class AttachmentMigrationJob : BaseJob(Params(PRIORITY_BACKGROUND).persist().groupBy(GROUP)) {
    override fun onRun() {
        val cache = applicationContext.cacheDir.canonicalPath + File.separator
        val media = File(applicationContext.filesDir, "Media")
        val db = database.openHelper.writableDatabase
        val rows = ArrayList<Array<String>>()
        db.query("SELECT id, conversation_id, media_url FROM messages WHERE media_url LIKE ?", arrayOf<Any>("%" + applicationContext.cacheDir.name + "%")).use { c ->
            while (c.moveToNext()) rows.add(arrayOf(c.getString(0), c.getString(1), c.getString(2)))
        }
        for ((_, owner, url) in rows) {
            val file = mediaUrlFile(url)
            if (!file.canonicalPath.startsWith(cache)) continue
            val target = moveToMedia(file, File(File(media, owner), file.canonicalPath.removePrefix(cache))) ?: continue
            for (t in listOf("messages", "transcript_messages")) db.execSQL("UPDATE $t SET media_url = ? WHERE media_url = ?", arrayOf<Any>(target.absolutePath, url))
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "AttachmentMigrationJob"
        const val PRIORITY_BACKGROUND = 10
    }
}

/**
 * Moves a cached attachment [file] to [target] in Media (a rename, else a copy); a file gone from the
 * cache but at its target was moved by a run that ended before its rows followed it. Null when neither is there.
 */
internal fun moveToMedia(file: File, target: File): File? {
    if (!file.exists()) return target.takeIf { it.exists() }
    target.parentFile?.mkdirs()
    if (!file.renameTo(target)) {
        file.copyTo(target, overwrite = true)
        file.delete()
    }
    return target
}
