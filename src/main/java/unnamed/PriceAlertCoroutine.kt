/*
 * Validates a target price and, when it passes, replaces any running alert job with a new
 * coroutine in the receiver scope that runs PriceAlertWork. The error and exceed states are
 * cleared on every call, before validation. On invalid input the ticker and account-use flag are
 * reset and the existing job is left untouched.
 */
package unnamed

import android.content.Context
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.priceAlert(
    error: MutableState<String?>,
    exceed: MutableState<Boolean?>,
    targetPrice: MutableState<String>,
    availableAmount: MutableState<AmountEntry>,
    exchangeMainTicker: MutableState<TickerInfo?>,
    canUseAccount: MutableState<Boolean>,
    alertJob: MutableState<Job?>,
    context: Context,
    viewModel: TokenRepository,
    getSignature: MutableState<Long>,
    capsule: ProgressState,
) {
    //clear states
    error.value = null
    exceed.value = null

    val money = DecimalParser.parse(targetPrice.value)
    val availableBal = DecimalParser.parse(availableAmount.value.text()) ?: BigDecimal.ZERO

    // With an available balance of 10, a target of 5 is rejected and 15 accepted; with a zero or
    // unparsable balance, any positive target passes.
    if (money == null || money <= BigDecimal.ZERO || (availableBal > BigDecimal.ZERO && money < availableBal)) {
        //money has to be positive and not below a positive available balance
        exchangeMainTicker.value = null
        canUseAccount.value = false
        return
    }

    //cancel last job
    alertJob.value?.cancel()

    //create new job
    alertJob.value = launch {
        PriceAlertWork(
            money,
            exchangeMainTicker,
            canUseAccount,
            error,
            context,
            exceed,
            viewModel,
            availableAmount,
            getSignature,
            capsule,
        )
    }
}
