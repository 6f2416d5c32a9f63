/*
 * Wraps one call to the target's service with the captured argument list as a one-argument suspend
 * block and returns whatever that call yields. invoke builds a fresh instance through create and
 * starts it with a successful Unit result. label 0 starts the call, and label 1 receives its value
 * after the call suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ServiceCallLambda(
    val target: AccountApi,
    val args: List<Any>,
    completion: Continuation<*>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {
    private var label = 0

    override fun invoke(continuation: Continuation<*>): Any? {
        return (create(continuation) as ServiceCallLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit?> {
        return ServiceCallLambda(target, args, continuation)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendCoroutine = COROUTINE_SUSPENDED
        if (this.label != 0) {
            if (this.label != 1) {
                Logger2.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            } else {
                CoroutineResults.throwOnFailure(result)
                // The value resumed into this lambda after suspension becomes the block's result.
                return result.getOrNull()
            }
        } else {
            CoroutineResults.throwOnFailure(result)
            this.label = 1
            // when the call suspends, this lambda is resumed with its result
            val call = (suspend { target.service.call(this.args) }).startCoroutineUninterceptedOrReturn(this)
            if (call === suspendCoroutine) {
                return suspendCoroutine
            }
            // A call that finished without suspending returns its value directly, the same value
            // the resumed path would return.
            return call
        }
    }
}
