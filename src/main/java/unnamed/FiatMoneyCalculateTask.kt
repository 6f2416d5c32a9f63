/*
 * Fetches by a one-element fixed id list through the fragment's view-model repository API and
 * returns the raw result.
 */
package unnamed

import one.mixin.android.ui.wallet.fiatmoney.CalculateFragment

class FiatMoneyCalculateTask(val fragment: CalculateFragment) {
    suspend operator fun invoke(): Any? {
        val lookupWalletId = listOf("00000000-0000-0000-0000-000000000000")
        return fragment.viewModel.repository.api.fetchByIds(lookupWalletId)
    }
}
