/*
 * Suspend callback on a list response. The dialog is dismissed and finish(-1, 0) returned in every
 * case, so a failed response only skips the sync call with the current key, the response's list
 * and pendingIds.
 */
package unnamed

import android.app.ProgressDialog

// Saves the selection when the response succeeded, then closes the progress dialog.
class SyncAndDismissJob(
    private val owner: SettingsHost,
    private val pendingIds: LinkedHashSet<String>,
    private val progressDialog: ProgressDialog,
) : suspend (ApiResponse<List<String>>) -> Any? {

    override suspend fun invoke(response: ApiResponse<List<String>>): Any? {
        if (response.isSuccess()) {
            owner.messageClickListener().sync(owner.settingsSource().currentKey(), response.data(), pendingIds)
        }
        progressDialog.dismiss()
        return owner.settingsResult().finish(-1, 0)
    }
}
