/*
 * On Android Q and later, it signals the start on Main and then queries storage in the given
 * scope's context. On earlier versions, it queries legacy storage only when write permission is
 * granted. The result is delivered on Main.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StorageRequester.requestPermission(permission: CoroutineScope) {
    val permissionResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        withContext(Dispatchers.Main) { onStorageQueryStart() }
        val context = requireContext()
        // The context is captured before switching contexts, so the query does not call
        // `requireContext` off the main thread.
        withContext(permission.coroutineContext) { queryStorage(context) }
    } else {
        if (PermissionUtil.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            StorageHelper.queryLegacy(requireContext(), permission.coroutineContext)
        } else {
            // Without the permission nothing is queried and `onStorageResult` is never called.
            return
        }
    }

    withContext(Dispatchers.Main) { this@requestPermission.onStorageResult(permissionResult) }
}
