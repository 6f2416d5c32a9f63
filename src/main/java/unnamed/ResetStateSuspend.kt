/*
 * A suspend lambda that clears a loading flag and an error value held in Compose state. invoke
 * makes a fresh copy through create and runs it at once, and the copy never suspends.
 */
package unnamed

import androidx.compose.runtime.MutableState as MutableValueState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResetStateSuspend(
    val loadingState: MutableValueState<Boolean>,
    val errorState: MutableValueState<Any?>,
    completion: CoroutineContinuation2<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as ApiResponse<*>?, p2 as CoroutineContinuation2<*>) as ResetStateSuspend).invokeSuspend(Unit)
        // invoke returns false whatever invokeSuspend gave back, and the response argument is
        // never stored.
        return false
    }

    override fun create(value: Any?, completion: CoroutineContinuation2<*>): CoroutineContinuation2<*> {
        return ResetStateSuspend(loadingState, errorState, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (label == 0) {
            CoroutineResults.throwOnFailure(result)
            loadingState.value = false
            errorState.value = null
            return false
        }
        // Reached only when label is nonzero, but label is never reassigned from 0, so only the
        // first branch runs.
        Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    private var label = 0
}
