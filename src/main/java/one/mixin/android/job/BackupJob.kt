package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.io.File

/**
 * Backs up the account's main database into the app's Backup folder (on the external files
 * volume when there is one): a checkpoint first, so that the copy holds the whole database.
 * Unless [force], a backup made less than a day ago is kept as it is; [delete] empties the Backup
 * folder first. [choice] is the backup choice its settings dialog passes; no media folder layout
 * is in this build, so it selects nothing more yet.
 */
class BackupJob(
    private val force: Boolean,
    private val delete: Boolean,
    private val choice: Boolean,
) : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP).singleInstanceBy(GROUP)) {
    constructor() : this(false, false, false)

    /** Kotlin's default-arguments form, as Java callers name it: each bit of [mask] leaves that argument at false. */
    constructor(force: Boolean, delete: Boolean, choice: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: kotlin.jvm.internal.DefaultConstructorMarker?) :
        this(force && mask and 1 == 0, delete && mask and 2 == 0, choice && mask and 4 == 0)

    override fun onAdded() {
    }

    override fun onRun() {
        val dir = File(applicationContext.getExternalFilesDir(null) ?: applicationContext.filesDir, "Backup")
        val db = database.openHelper.writableDatabase
        val source = File(db.path ?: return)
        val target = File(dir, source.name)
        if (!force && target.exists() && System.currentTimeMillis() - target.lastModified() < DAY) return
        if (delete) dir.deleteRecursively()
        dir.mkdirs()
        db.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        source.copyTo(target, overwrite = true)
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    companion object {
        const val GROUP = "BackupJob"
        const val PRIORITY_BACKGROUND = 10
        private const val DAY = 24 * 3600 * 1000L
    }
}
