/*
 * Returns the blockhash from the fragment's model data, or reports a failure through Logger3 and
 * returns null when none comes back.
 */
package unnamed

import one.mixin.android.ui.wallet.SwapTransferBottomSheetDialogFragment

suspend fun fetchBlockHash(fragment: SwapTransferBottomSheetDialogFragment): String? {
    val blockHash = fragment.modelData.fetchBlockhash()
    if (blockHash != null) {
        return blockHash
    }
    Logger3.raise("failed to get blockhash")
    return null
}
