/*
 * Deletes the Backup entry under the stored backup tree Uri. Returns false when no Uri is set, no
 * Backup child exists or the tree cannot be read.
 */
package unnamed

import android.content.Context

class BackupFileContinuation(private val context: Context) {
    suspend operator fun invoke(): Boolean {
        val backupUri = context.backupDirectoryUri ?: return false
        val backupDir = DocumentFileHelper.fromTreeUri(context, backupUri).findFile("Backup") ?: return false

        if (!context.canReadDocument(backupUri)) {
            return false
        }

        return backupDir.deleteDocument()
    }
}
