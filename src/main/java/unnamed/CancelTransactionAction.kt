/*
 * Cancels a transaction from the fragment. It hides the speed-up/cancel action bar, removes its
 * click listeners and calls prepareCancel. It then runs CancelTransactionTask on the IO dispatcher
 * with the hash, chain id, address and wallet id.
 */
package unnamed

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.web3.details.Web3TransactionFragment

internal class CancelTransactionAction(
    private val fragment: Web3TransactionFragment,
    private val hash: String,
    private val walletInfo: AttachmentSource2,
    private val address: String
) {
  @Suppress("UNCHECKED_CAST")
  suspend fun run() {
      fragment.binding.actionLayout.visibility = View.GONE
      fragment.binding.actionLayout.speedUp.setOnClickListener(null)
      fragment.binding.actionLayout.cancelTx.setOnClickListener(null)
      fragment.prepareCancel()
      val viewModel = fragment.web3ViewModel
      val walletId = fragment.walletSource.id()
      val chainId = walletInfo.chainId()
      // run suspends until the IO task finishes, and the task's return value is dropped.
      withContext(
          Dispatchers.IO,
          CancelTransactionTask(viewModel, hash, chainId, address, walletId, null) as suspend CoroutineScope.() -> Any?
      )
  }
}
