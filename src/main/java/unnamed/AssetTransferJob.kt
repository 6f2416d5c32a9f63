/*
 * Runs one asset transfer. The status is set to in progress first, and the transfer itself runs on
 * the IO dispatcher. A failed result is passed to errorHandler with a RetryCallback on the
 * lifecycle owner's scope, and the method returns there. A successful result submits an extra
 * payload, stores the time of the PIN check, logs an end event and marks the view model completed
 * and successful.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.ui.wallet.transfer.data.TransferStatus

internal class AssetTransferJob(private val viewModel: AssetTransferViewModel, private val conversationId: String?) {
  suspend fun run() {
    viewModel.setStatus(TransferStatus.IN_PROGRESS)
    // If the state has no token, this throws IllegalArgumentException after the status has already
    // been set to in progress.
    val t = requireNotNull(viewModel.state().token)
    val userIds = viewModel.state().users.map { it.userId() }
    val result = withContext(Dispatchers.IO) {
      transferTask(viewModel, t, userIds, conversationId)
    }
    if (!result.isSuccess()) {
      val error = result.error()
      RetryCallback(viewModel, 1).apply { scopeOf(viewModel.lifecycleOwner()).launch { errorHandler(viewModel, error, this@apply) } }
      return
    }

    // Only the first recipient id goes into the payload, and it is null when there are no users.
    viewModel.api().submitTransfer(
      ExtraPayload(
        viewModel.state().requestId,
        t.assetId(),
        viewModel.state().memo,
        userIds.firstOrNull(),
        null,
        null,
        null,
        nowInUtc(),
      )
    )
    PreferenceStore.get(viewModel.appContext()).edit().putLong("biometric_pin_check", System.currentTimeMillis()).apply()
    viewModel.context()?.recordPinCheck()
    track("asset_send_end", null)
    viewModel.completed = true
    viewModel.setStatus(TransferStatus.SUCCESSFUL)
  }
}
