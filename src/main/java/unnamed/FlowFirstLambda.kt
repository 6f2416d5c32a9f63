/*
 * Waits until a flow built from the store's state yields a first element accepted by a predicate,
 * then returns true. invoke creates a fresh instance through create, which ignores the scope
 * argument, and starts it. invokeSuspend has two states: label 0 builds the flow and starts
 * first(), and label 1 handles the resume after first() suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class FlowFirstLambda(
    val store: StateStore,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    private var label = 0

    override fun invoke(flow: CoroutineScope, completion: Continuation<*>): Any? {
        return (create(flow, completion) as FlowFirstLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(flow: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowFirstLambda(store, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pe = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                Logger2.logError("call to 'resume' before 'invoke' with coroutine")
                return null as Boolean?
            } else {
                CoroutineResults.throwOnFailure(result)
                return true
            }
        } else {
            CoroutineResults.throwOnFailure(result)
            val flow: Flow<*> = ComposeStates.toFlow(ProviderLambda(store, 1))
            // label is set before first() starts, so a resume lands in the label 1 branch, which
            // rethrows a failure and returns true.
            label = 1
            // when first() suspends, this lambda is resumed with its result
            if ((suspend { flow.first(PredicateLambda(2, null as Continuation<Unit?>?)) })
                    .startCoroutineUninterceptedOrReturn(this) === pe) {
                return pe
            } else {
                // The element produced by first() is discarded on both paths; only completion
                // matters.
                return true
            }
        }
    }
}
