package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import kotlinx.coroutines.runBlocking
import one.mixin.android.util.backup.Result
import one.mixin.android.util.backup.backup
import one.mixin.android.util.backup.backupDirectory
import one.mixin.android.util.backup.findBackupFile
import unnamed.AppLogger

/**
 * Backs up the account's main database into the app's Backup folder (on the external files
 * volume when there is one), and with [backupMedia] (the choice of the backup media dialog) the
 * Media folder too, through util.backup's [backup].
 * Unless [force], a backup made less than a day ago is kept as it is; [delete] empties the Backup
 * folder first.
 */
class BackupJob(
    private val force: Boolean,
    private val delete: Boolean,
    private val backupMedia: Boolean,
) : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP)) {
    constructor() : this(false, false, false)

    /** Kotlin's default-arguments form, as Java callers name it: each bit of [mask] leaves that argument at false. */
    constructor(force: Boolean, delete: Boolean, backupMedia: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: kotlin.jvm.internal.DefaultConstructorMarker?) :
        this(force && mask and 1 == 0, delete && mask and 2 == 0, backupMedia && mask and 4 == 0)

    override fun onRun() {
        val dir = backupDirectory(applicationContext)
        val last = findBackupFile(dir)
        if (!force && last != null && System.currentTimeMillis() - last.lastModified() < DAY) return
        if (delete) dir?.deleteRecursively()
        runBlocking {
            backup(applicationContext, database, backupMedia) { result ->
                if (result != Result.SUCCESS) AppLogger.e("Backup ended: $result")
            }
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "BackupJob"
        const val PRIORITY_BACKGROUND = 10
        private const val DAY = 24 * 3600 * 1000L
    }
}
