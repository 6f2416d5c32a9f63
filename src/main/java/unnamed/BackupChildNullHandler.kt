/*
 * Logs that the backup child directory is missing and reports FAILURE through the callback.
 */
package unnamed

import one.mixin.android.util.backup.Result

class BackupChildNullHandler(
    val callback: (Result) -> Unit,
) {
    suspend operator fun invoke() {
        AppLogger.e("Backup child directory is null")
        callback(Result.FAILURE)
    }
}
