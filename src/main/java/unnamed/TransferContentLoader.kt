/*
 * Stores the selected IDs on a receivers biometric item and looks up its users on the IO
 * dispatcher. It then fills the recipient row with the first part of the result, the item's
 * threshold and the selected IDs.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.ui.common.biometric.AssetBiometricItem
import one.mixin.android.ui.common.biometric.ReceiversBiometricItem
import one.mixin.android.ui.wallet.transfer.widget.TransferContentReceiveItem

class TransferContentLoader(
    private val biometricItem: AssetBiometricItem,
    private val selectedIds: List<String>,
    private val viewModel: ChatViewModel
) {
    suspend fun load() {
        // Throws ClassCastException unless the item is a ReceiversBiometricItem.
        val item = biometricItem as ReceiversBiometricItem
        item.selectedIds = selectedIds
        // Resolved on the calling thread; only the lookup runs on IO
        val usersViewModel = viewModel.usersViewModel
        val list = withContext(Dispatchers.IO) {
            usersViewModel.findUsers(item.userIds, arrayOf())
        }
        // A null lookup result leaves the receive item unchanged.
        if (list != null) {
            (viewModel.binding.content.binding.receiveItem as TransferContentReceiveItem).setContent(
                R.string.Recipient,
                list.first,
                item.threshold,
                ReceiverItemCallback(viewModel, 5),
                item.selectedIds
            )
        }
    }
}
