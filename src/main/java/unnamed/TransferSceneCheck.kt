/*
 * A coroutine body that, once invoked with a CoroutineScope, calls PreferenceStore.clear for the
 * pref_transfer_scene key and finishes with Unit, suspending if the clear does.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class TransferSceneCheck : SuspendLambda, (Any?, Any?) -> Any? {
    internal var label = 0

    constructor(completion: CoroutineContinuation<*>?) : super(2, completion)

    constructor(arity: Int, completion: CoroutineContinuation<*>?) : super(arity, completion)

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        // The value argument is dropped because the body never reads its scope; each call still
        // gets a fresh instance.
        return TransferSceneCheck(2, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as CoroutineContinuation<*>) as TransferSceneCheck).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // label becomes 1 before clear runs, so a resume after suspension only rechecks
                // the result and returns Unit.
                this.label = 1
                if (PreferenceStore.clear("pref_transfer_scene", this) === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
