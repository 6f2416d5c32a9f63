package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint

/**
 * Empties the app's cache folder (files the app can make again: downloads in progress, shared
 * copies, thumbnails). Home's start-up queues it once a week. A file a message or transcript
 * message still points at stays: AttachmentMigrationJob and TranscriptAttachmentMigrationJob,
 * queued on the same first start, move it into the Media folder. The group icons' member avatars
 * (the avatars folder) stay too: the avatar workers read them between their download and draw steps.
 */
class CleanCacheJob : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        val db = database.openHelper.readableDatabase
        val kept = listOf("messages", "transcript_messages").flatMap { table ->
            db.query("SELECT media_url FROM $table WHERE media_url LIKE ?", arrayOf<Any>("%" + applicationContext.cacheDir.name + "%")).use { c ->
                generateSequence { if (c.moveToNext()) mediaUrlFile(c.getString(0)).canonicalFile else null }.toList()
            }
        }
        applicationContext.cacheDir.listFiles()?.forEach { f -> if (f.name != "avatars" && kept.none { it.startsWith(f.canonicalFile) }) f.deleteRecursively() }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CleanCacheJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
