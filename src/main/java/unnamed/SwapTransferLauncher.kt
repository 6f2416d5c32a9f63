/*
 * Runs SwapTransferTask as a coroutine on the IO dispatcher in the fragment's view lifecycle
 * scope. The task is cancelled when the view is destroyed, and launch needs the view to exist.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment
import one.mixin.android.ui.wallet.SwapTransferTask

class SwapTransferLauncher(
    private val fragment: SwapTransferBottomSheetDialogFragment,
    private val assetId: String
) {
    fun launch() {
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = SwapTransferTask(fragment, assetId))
    }
}
