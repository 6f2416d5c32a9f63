/*
 * Refreshes the privacy header, then launches a notification-permission request in a scope built
 * from compositeDisposable.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun SyncViewModel.startSync() {
    getRefreshPrivacyHeader()
    MiniRuntimeBridge.scopeOf(compositeDisposable()).launch {
        getNotificationPermission(false)
    }
}
