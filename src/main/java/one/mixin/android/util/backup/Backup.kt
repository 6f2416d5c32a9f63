package one.mixin.android.util.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.BackupResultCallback
import unnamed.BackupChildNullHandler
import unnamed.BackupFailureLambda
import unnamed.NotifyFailureLambda
import unnamed.ResultCallbackCoroutine
import unnamed.reportSuccess

/**
 * Chat backup: the account's database file copied to the Backup folder as `<database name>.<schema
 * version>` (the name the restore side looks for), and with [backupMedia] the app's Media folder
 * (the messages' files, see AttachmentMigrationJob) copied to Backup/Media. Restore copies them back.
 */

private const val MEDIA = "Media"

/** The backup location: "Backup" on the external files volume when there is one, else in the app's files. */
fun backupDirectory(context: Context): File? =
    File(context.getExternalFilesDir(null) ?: context.filesDir, "Backup").takeIf { it.isDirectory || it.mkdirs() }

/** The database backup in [dir]: the first file whose name's third dot-separated part is a schema version from 15 to 73. */
fun findBackupFile(dir: File?): File? =
    dir?.listFiles()?.firstOrNull { it.name.split('.').getOrNull(2)?.toIntOrNull()?.let { v -> v in 15 until 74 } == true }

/** Backs [database] (and the Media folder when [backupMedia]) up; [callback] gets SUCCESS or FAILURE. */
suspend fun backup(context: Context, database: RoomDatabase, backupMedia: Boolean, callback: BackupResultCallback) {
    try {
        val dir = backupDirectory(context) ?: return BackupChildNullHandler(callback)()
        val db = database.openHelper.writableDatabase
        val source = db.path?.let { File(it) }
        if (source == null || !source.exists()) {
            return coroutineScope { (BackupFailureLambda(callback, null) as suspend CoroutineScope.() -> Unit)(this) }
        }
        val target = File(dir, source.name + "." + db.version)
        val tmp = File(dir, "tmp." + target.name)
        // The file and its write-ahead log are copied while no writer commits or restarts the log: a
        // checkpoint may still write pages into the file meanwhile, but each is in the copied log too.
        db.beginTransactionNonExclusive()
        try {
            source.copyTo(tmp, overwrite = true)
            File(source.path + "-wal").takeIf { it.exists() }?.copyTo(File(tmp.path + "-wal"), overwrite = true)
        } finally {
            db.endTransaction()
        }
        // Opened and closed, the copy takes its log in, so the backup is one whole file.
        SQLiteDatabase.openDatabase(tmp.path, null, SQLiteDatabase.OPEN_READWRITE).close()
        dir.listFiles()?.filter { it != tmp && it.isFile && it.name.startsWith(source.name + ".") }?.forEach { it.delete() }
        if (!tmp.renameTo(target)) return NotifyFailureLambda(callback)()
        if (backupMedia) {
            val media = File(context.filesDir, MEDIA)
            if (media.exists()) media.copyRecursively(File(dir, MEDIA), overwrite = true)
        }
        coroutineScope { reportSuccess(callback)(this) }
    } catch (e: Exception) {
        NotifyFailureLambda(callback)()
    }
}

/**
 * Restores the backup into [target] (the app's database file; it must not be open) and the backed-up
 * media into the Media folder; [callback] gets SUCCESS, NOT_FOUND (no backup) or FAILURE.
 */
suspend fun restore(
    context: Context,
    callback: BackupResultCallback,
    target: File = context.getDatabasePath(MixinDatabase.DATABASE_NAME),
) {
    try {
        val dir = backupDirectory(context)
        val file = findBackupFile(dir) ?: return callback(Result.NOT_FOUND)
        target.parentFile?.mkdirs()
        file.copyTo(target, overwrite = true)
        File(target.path + "-wal").delete()
        File(target.path + "-shm").delete()
        val media = File(dir, MEDIA)
        if (media.exists()) media.copyRecursively(File(context.filesDir, MEDIA), overwrite = true)
        ResultCallbackCoroutine(callback)
    } catch (e: Exception) {
        NotifyFailureLambda(callback)()
    }
}
