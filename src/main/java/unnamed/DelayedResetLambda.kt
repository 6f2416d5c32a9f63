/*
 * Runs as a restartable state machine: invoke builds a fresh instance through create and calls
 * invokeSuspend, whose first pass starts delay and may hand back COROUTINE_SUSPENDED; the resumed
 * pass then writes the state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits 100 ms, then clears the text held in stateHolder.
class DelayedResetLambda(
    val stateHolder: MutableState<String>,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope?, Continuation<*>?, Any?> {

    /**
     * Resume point: 0 before delay starts, 1 once delay has been entered; any other value is
     * rejected in invokeSuspend.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        DelayedResetLambda(stateHolder, completion)

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? =
        (create(p1, p2!!) as DelayedResetLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val pe = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // label is set before delay is called so that a later resume lands in branch 1 and
                // goes on to the reset.
                label = 1
                // Calls the suspending delay with this lambda as its continuation.
                val delayCall: suspend (Long) -> Unit = ::delay
                if ((delayCall as (Long, Any?) -> Any?)(100L, this) === pe) return pe
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> {
                // Unknown label: logs and returns null without touching stateHolder.
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        stateHolder.value = ""
        return Unit
    }
}
