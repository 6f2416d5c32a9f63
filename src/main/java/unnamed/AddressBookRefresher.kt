/*
 * Reloads item states into the given holder, fetches the selected token if the list lacks it and
 * reloads, then queues a refresh job.
 */
package unnamed

import one.mixin.android.job.RefreshSnapshotsJob
import one.mixin.android.job.RefreshWeb3TransactionsJob
import one.mixin.android.ui.address.AddressBookFragment

suspend fun AddressBookFragment.refreshAddressBook(
    assetId: String?,
    itemStatesState: dmc<List<ItemState>?>,
) {
    val freshStates = getViewModel().repository.findItemStates()
    itemStatesState.value = freshStates
    // Fetch the selected token first when the list does not contain it yet.
    if (freshStates.isNullOrEmpty() || !freshStates.any { it.getAssetId() == getToken().getAssetId() }) {
        getViewModel().refreshToken(getToken().getAssetId())
        itemStatesState.value = getViewModel().repository.findItemStates()
    }
    // A null asset id queues a general snapshot refresh; otherwise only that asset's transactions
    // are refreshed.
    val job = if (assetId == null) {
        RefreshSnapshotsJob()
    } else {
        RefreshWeb3TransactionsJob(assetId)
    }
    getViewModel().jobManager.addJob(job)
}
