/*
 * Invoking this copies the fragment's source values and its close arguments into its editable
 * state holders, ignoring the coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.home.web3.trade.perps.PerpsCloseBottomSheetDialogFragment

class PerpsCloseStateCoroutine(private val fragment: PerpsCloseBottomSheetDialogFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.symbol.value = fragment.marginSource.value
        fragment.price.value = fragment.feeSource.value
        // Missing arguments or a missing key leave amount and margin as empty strings rather than
        // null.
        fragment.amount.value = fragment.arguments?.getString(
            "args_quantity")
            ?: ""
        fragment.leverage.value = fragment.leverageSource.value
        fragment.margin.value = fragment.arguments?.getString(
            "args_estimated_close_fee")
            ?: ""
    }
}
