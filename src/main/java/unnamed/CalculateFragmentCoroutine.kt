/*
 * Asks the fragment view model's route service for a quote built from the result code and the
 * token's asset id, returning the raw response untyped.
 */
package unnamed

import one.mixin.android.ui.wallet.fiatmoney.CalculateFragment
import one.mixin.android.vo.safe.TokenItem

object CalculateFragmentCoroutine {

    suspend fun loadCalculateFragment(calculateFragment: CalculateFragment, resultData:ResultData, tokenItem:TokenItem ):Any?{

        calculateFragment.viewModel.run {
            return this.repository.routeService.requestQuote(QuoteRequest(resultData.code, tokenItem.assetId))
        }
    }
}
