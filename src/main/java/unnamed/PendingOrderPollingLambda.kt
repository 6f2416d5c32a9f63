/*
 * Polls the pending orders that match filterId every ten seconds and pushes each fetched list into
 * ordersState for as long as the coroutine runs. Each round calls viewModel.fetchOrders with "all"
 * and the PENDING state value and then delays. label 1 means the block is resuming from a fetch,
 * and label 2 means it is resuming from a delay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

import one.mixin.android.vo.route.OrderState

class PendingOrderPollingLambda(t: t04<*>?, state: dmc, model: WalletViewModel, s: String) : jmi(2, t), Function2<CoroutineScope, t04<*>, Any?> {
    val filterId: String
    val ordersState: dmc
    val viewModel: WalletViewModel
    var label = 0
    init {
        filterId = s
        ordersState = state
        viewModel = model
    }
    @Override
    public override fun create(o: Any?, t: t04<*>): t04<*> {
        return PendingOrderPollingLambda(t, ordersState, viewModel, filterId)
    }
    @Override
    override fun invoke(coroutineScope: CoroutineScope, continuation: t04<*>): Any? {
        (create(coroutineScope, continuation) as PendingOrderPollingLambda).invokeSuspend(Unit)
        return pe4.COROUTINE_SUSPENDED
    }
    @Override
    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val pe = pe4.COROUTINE_SUSPENDED
        val label = this.label
        run fetch@{
            // A resume at label 1 skips the opening fetch and handles the response it was given. A
            // resume at label 2, after the delay, falls through and starts a new fetch.
            if (label != 0) {
                if (label == 1) {
                    fso.g(result)
                    return@fetch
                }
                if (label != 2) {
                    Logger2.failState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            fso.g(result)
            val stateStr = OrderState.PENDING.getValue()
            this.label = 1
            result = viewModel.fetchOrders("all", stateStr, filterId, this)
            if (result === pe) {
                return pe
            }
        }
        do {
            val list = (result as ApiResponse<*>).getData() as List<*>?
            if (list != null) {
                ordersState.setValue(list)
            }
            this.label = 2
            if (DelayKt.delay(10000L, this) === pe) {
                break
            }
            val state2 = OrderState.PENDING.getValue()
            this.label = 1
            result = viewModel.fetchOrders("all", state2, filterId, this)
        } while (result !== pe)
        return pe
    }
}
