/*
 * Checks a PIN against the current wallet and stores the result in deriveStateOf, storing null for
 * blank input or any exception.
 */
package unnamed

import one.mixin.android.ui.wallet.LimitTransferBottomSheetDialogFragment

private suspend fun LimitTransferBottomSheetDialogFragment.validateInput(input: String) {
    if (input.isBlank()) {
        deriveStateOf.value = null
        return
    }
    deriveStateOf.value = try {
        walletViewModel.checkPin(input, null, walletInfo.current().id())
    } catch (t: Exception) {
        null
    }
}
