/*
 * Checks on the IO dispatcher for a pending transaction. If one is found, a waiting bottom sheet
 * is shown. Otherwise the transfer is prepared for the fragment's token, with a callback that
 * authorizes using the item's authentication info.
 */
package unnamed

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.ui.common.biometric.BiometricTransferItem
import one.mixin.android.ui.wallet.InputFragment

public suspend fun ShowWaitingDialogCoroutine(f: BiometricTransferItem, inputFragment: InputFragment) {
			val authenticationInfo = f.authenticationInfo()
			val viewModel = inputFragment.viewModel
			val json = withContext(Dispatchers.IO) { viewModel.findPendingTransaction() }
			if (json != null) {
				WaitingBottomSheetDialogFragment()
					.show(inputFragment.N(), "WaitingBottomSheetDialogFragment")
			} else {
				val onAuthorized = { inputFragment.onAuthorized(authenticationInfo, f) }
				val tokenItem = inputFragment.token
				// With no token nothing runs; the transfer is launched on the lifecycle scope
				// reached through T(), so this function returns without waiting for it.
				if (tokenItem != null) {
					inputFragment.T().lifecycle.coroutineScope.launch {
						inputFragment.prepareTransfer(tokenItem, authenticationInfo, onAuthorized)
					}
				}
			}
		}
