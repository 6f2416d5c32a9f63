/*
 * Runs a suspending lookup of markets with their volume on the DAO of the owner's database.
 * Invoking it with a scope creates a fresh copy bound to the same owner and starts it. The label
 * records whether the DAO call has already been issued, so a resume returns the DAO's result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class ProducerSuspendLambda(
    @JvmField val owner: TokenRepository,
    completion: CoroutineContinuation2<Any?>,
) : SuspendLambda(2, completion),
    (CoroutineScope, CoroutineContinuation2<Any?>) -> Any? {

    internal var label: Int = 0

    /**
     * Each call to invoke goes through here, so every run gets its own label starting at 0 while
     * sharing the owner.
     */
    override fun create(value: Any?, completion: CoroutineContinuation2<Any?>): CoroutineContinuation2<Any?> {
        return ProducerSuspendLambda(owner, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: CoroutineContinuation2<Any?>): Any? {
        return (create(p1, p2) as ProducerSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 1 means the DAO call suspended earlier; the resumed value is its result and is
        // returned after a failure check.
        if (label != 0) {
            if (label == 1) {
                CoroutineResults.throwOnFailure(result)
                return result
            }
            Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineResults.throwOnFailure(result)
        val db = owner.db
        // The label is set before the call so that, if the DAO suspends, the later resume takes
        // the label-1 branch.
        this.label = 1
        val markets = (db.dao as PerpsMarketDao).getMarketsWithVolume(this)
        if (markets === suspended) {
            return suspended
        }
        return markets
    }
}
