/*
 * Starts the wallet connection for a payload inside the fragment's lifecycleScope, so the work
 * stops when that lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment
import one.mixin.android.ui.tip.wc.connectWallet

class WalletConnectLaunchCoroutine(
    private val fragment: WalletConnectBottomSheetDialogFragment,
    private val payload: String,
) {
    suspend fun run() {
        // launch returns at once, so run finishes without waiting for connectWallet.
        fragment.lifecycleScope.launch {
            fragment.connectWallet(payload)
        }
    }
}
