/*
 * Builds backup file information and hands it to BackupStatusUpdater on the main thread. From API
 * 29 it first runs prepareExport on the main thread, then queries in the caller scope's context.
 * On older versions it returns without updating when WRITE_EXTERNAL_STORAGE is not granted.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorageExportCoroutine(private val host: BackupHost) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The context is read after prepareExport, and each branch yields the info passed to the
        // update below.
        val info = if (Build.VERSION.SDK_INT >= 29) {
            withContext(Dispatchers.Main) { prepareExport(host) }
            val context = host.requireContext()
            withContext(scope.coroutineContext) { queryBackupFile(context) }
        } else if (PermissionChecker.checkPermission(host.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) return else getBackupFileInfo(host.requireContext(), scope.coroutineContext)
        withContext(Dispatchers.Main) { BackupStatusUpdater.update(host, info) }
    }
}
