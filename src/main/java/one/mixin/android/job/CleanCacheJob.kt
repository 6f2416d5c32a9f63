package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.io.File

/**
 * Empties the app's cache folder (files the app can make again: downloads in progress, shared
 * copies, thumbnails), but keeps the media files a stored message or transcript message still
 * points at (the start-up's migrations move them out). Home's start-up queues it once a week.
 */
class CleanCacheJob : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        val kept = ArrayList<String>()
        for (table in listOf("messages", "transcript_messages")) {
            database.openHelper.readableDatabase.query("SELECT media_url FROM $table WHERE media_url LIKE ?", arrayOf<Any>("%" + applicationContext.cacheDir.name + "%")).use { c ->
                while (c.moveToNext()) kept.add(File(c.getString(0).removePrefix("file://")).canonicalPath)
            }
        }
        applicationContext.cacheDir.listFiles()?.forEach { f ->
            if (kept.none { it == f.canonicalPath || it.startsWith(f.canonicalPath + File.separator) }) f.deleteRecursively()
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CleanCacheJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
