/*
 * Builds a SwapRequest from the fragment, quote and wallet and submits it through the repository's
 * swap API, returning the response as the coroutine result. Just before the call it launches a
 * TradeViewModelTask on the IO dispatcher in the view model's scope, which is not awaited. A
 * resume with label 1 returns the swap response unchanged after any failure is rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import one.mixin.android.ui.home.web3.trade.TradeFragment

class TradeReportSuspend(
    @JvmField val fragment: TradeFragment,
    @JvmField val assetId: String,
    @JvmField val asset: QuoteInfo,
    @JvmField val source: String,
    @JvmField val wallet: AssetInfo2,
    continuation: CoroutineContinuation<*>,
) : ContinuationLambda(1, continuation), Function1<Any?, Any?> {
    private var label = 0

    override fun create(continuation: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return TradeReportSuspend(fragment, assetId, asset, source, wallet, continuation)
    }

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as CoroutineContinuation<*>) as TradeReportSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            // Label 1 means the swap call suspended; the resumed value is its response.
            if (label == 1) {
                CoroutineResults.throwOnFailure(result)
                return result
            }
            Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineResults.throwOnFailure(result)
        val fragment = this.fragment
        val tradeViewModel: TradeViewModel = fragment.getTradeViewModel()
        val userId = Session.getAccountId()
        val inputValue = this.asset.inputValue()
        val outputValue = this.asset.outputValue()
        // Mixin mode sends "mixin" with a null address; otherwise the address comes from the
        // wallet account key via EthSigner.
        val walletType = if (fragment.inMixin()) "mixin" else "web3"
        val address = if (fragment.inMixin()) null else EthSigner.addressOf(this.wallet.account().key())
        // The referral is null when there are no arguments or no "args_referral" entry.
        val referral = fragment.getArguments()?.getString("args_referral")
        val entrySource = fragment.entrySource()
        val payload = SwapRequest(
            userId,
            this.assetId,
            inputValue,
            this.source,
            outputValue,
            walletType,
            address,
            referral,
            entrySource
        )
        // The label is set before launching and calling, so a resume after suspension returns the
        // response instead of repeating the request.
        label = 1
        ViewModelScopes.viewModelScope(tradeViewModel).launch(Dispatchers.IO, block = TradeViewModelTask(tradeViewModel, null))
        val response = tradeViewModel.repository.api.swap(payload, this)
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
