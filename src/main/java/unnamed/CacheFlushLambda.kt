/*
 * Suspending block that saves a list of items through the registry's store and then, when the
 * shared state is flagged pending, clears the flag and pushes the state's value to the registry
 * under its key. The label field records progress: 0 runs the save, 1 means resumption after a
 * suspended save, and any other value is rejected.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class CacheFlushLambda(
    @JvmField val items: ArrayList<*>,
    @JvmField val state: CacheState,
    continuation: SuspendContinuation?,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        return CacheFlushLambda(items, state, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as SuspendContinuation) as CacheFlushLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            SharedFunctions.throwOnFailure(result)
        } else {
            SharedFunctions.throwOnFailure(result)
            val registry = CacheRegistry.getInstance()
            // Set before the call so that, if saveAll suspends, the resumed invokeSuspend skips
            // the save and goes straight to the pending-state step.
            label = 1
            if (registry.store.saveAll(items, this) === suspended) {
                return suspended
            }
        }

        val state = this.state
        if (state.pending) {
            state.pending = false
            val key = state.key
            if (key != null) {
                CacheRegistry.getInstance().update(key, state.value)
            }
        }
        return Unit
    }
}
