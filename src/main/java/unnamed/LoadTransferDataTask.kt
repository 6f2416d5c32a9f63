/*
 * Runs a TransferRunBlock for this activity's model and callback on the worker dispatcher,
 * suspending until it finishes.
 */
package unnamed

import kotlinx.coroutines.withContext
import one.mixin.android.ui.transfer.TransferActivity

internal suspend fun TransferActivity.loadTransferData() : Unit {
  val model = transferModel()
  val callback = ActivityCallback(this, 8.toByte())
  withContext(AppDispatchers.worker(), TransferRunBlock(model, callback, null))
}
