package unnamed

import kotlin.coroutines.Continuation

internal class GetNonceContinuation(
    val rpc: Rpc,
    completion: Continuation<Any?>
) : ContinuationBase(
    completion
) {
    var `L$0`: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entering so getNonce can read the resumed value from this continuation;
        // a failed resume throws here (Kotlin hands the frame a Result), and the continuation fails with it.
        this.result = result.getOrThrow()
        // sign bit marks the call as a resumption of this continuation
        label = label or Int.MIN_VALUE
        return rpc.getNonce(null, this)
    }
}
