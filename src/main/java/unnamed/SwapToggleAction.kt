/*
 * Two click handlers. One swaps the order of the selected ticker pair, persists it and calls
 * ActivityNavigator.open. The other starts a numbered submission attempt unless one is already
 * running.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch

class SwapToggleAction(
    val context: Context,
    val enabledState: MutableState<Boolean>,
    val countState: MutableState<Boolean>,
    val toggleState: MutableState<Boolean>,
    val pairState: MutableState<AssetInfo?>,
    val firstPair: MutableState<AssetInfo?>,
    val isWeb3: Boolean,
    val fromState: MutableState<TickerRef?>,
    val tokenKey: MutableState<AccountBalance?>,
) : () -> Unit {

    override fun invoke() {
        //log switch swap tokens event
        Analytics.logEvent("trade_spot_tokens_switch", null)
        StateHelpers.update(enabledState, true)
        // countState is flipped before it is read below, so the saved order reflects the new
        // value: true puts firstPair first.
        countState.value = !countState.value
        toggleState.value = !toggleState.value
        // Preferences are written only when both pairState and firstPair are set.
        pairState.value?.let { selectedTickers ->
            firstPair.value?.let { swapTicker ->
                //save selected tickers to preferences
                val orderedTickers = if (countState.value) listOf(
                    swapTicker,
                    selectedTickers
                ) else listOf(selectedTickers, swapTicker)
                val pair = ImageCodecs.registry.encode(orderedTickers)
                com.appsflyer.internal.i.b(
                    PreferenceStore.get(context),
                    if (isWeb3) "pref_swap_last_pair" else "pref_web3_swap_last_pair",
                    pair
                )
            }
        }
        // A pending from ticker is combined with firstPair's owner id into tokenKey, then cleared
        // so it is used once.
        fromState.value?.let { swapTicker ->
            val ownerId = TickerKeys.ownerId(firstPair.value)
            val swapTickerId = swapTicker.id()
            tokenKey.value = TickerKeys.compose(ownerId, swapTickerId)
            //clear the swap ticker
            fromState.value = null
        }
        ActivityNavigator.open(context)
    }
}

class AttemptAction(
    val flag: Boolean,
    val viewModel: TokenRepository,
    val requestKey: String,
    val inProgress: MutableState<Boolean>,
    val attemptCount: MutableState<Int>,
    val attemptState: MutableState<Attempt?>,
    val resultState: MutableState<Any?>,
    val context: Context,
    val label: String,
) : () -> Unit {

    override fun invoke() {
        // ignored while a previous attempt is still running
        if (inProgress.value) return
        // inProgress is set before launching, so a second tap while the work runs returns at once.
        inProgress.value = true
        // After two earlier attempts, the new Attempt gets number 3 and carries the inverse of
        // flag; the previous result is cleared.
        attemptCount.value = attemptCount.value + 1
        val attempt = Attempt(attemptCount.value, !flag)
        attemptState.value = attempt
        resultState.value = null
        val handler = AttemptResultHandler(attempt, context, label, attemptState, resultState, flag)
        ViewModelScopes.of(viewModel).launch {
            SubmitAttemptWork(viewModel, requestKey, flag, handler)
        }
    }
}
