/*
 * Coroutine body that collects the perps market-with-volume flow from the owner's view model DAO
 * into a ListStateCollector, suspending for as long as collection runs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda2(
    val owner: ComposeBottomSheetFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        CollectFlowLambda2(owner, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CollectFlowLambda2).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // The cast fails with ClassCastException if the holder's dao is not a
                // PerpsMarketDao.
                val iw = (owner.viewModel.holder.dao as PerpsMarketDao).observeMarketsWithVolume()
                val collector = ListStateCollector(owner, 0)
                // Set before collection starts so that resuming after a suspension enters state 1,
                // which only rethrows a failure and finishes with Unit.
                label = 1
                val outcome = suspend { iw.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
