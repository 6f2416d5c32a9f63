/*
 * Fetches the swap order for an asset in the fragment's transfer wallet and stores it in the
 * fragment's order state, or null on failure.
 */
package unnamed

import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment

internal suspend fun loadSwapTransfer(fragment: SwapTransferBottomSheetDialogFragment, assetId: String) {
    try {
        val viewModel = fragment.swapViewModel()
        val walletId = fragment.transferData().wallet().id()
        // A result that is not a SwapOrder throws here and is cleared like any failure.
        val order = viewModel.fetchSwapOrder(assetId, null, walletId) as SwapOrder
        fragment.swapOrderState.value = order
    } catch (e: Exception) {
        // A failed lookup clears any previously loaded order.
        fragment.swapOrderState.value = null
    }
}
