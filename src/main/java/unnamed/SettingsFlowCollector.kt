/*
 * A two-argument suspend lambda whose mode byte picks one of two jobs on the owner's repository
 * data. Mode 0 collects that data into owner.pending through an AtomicValueCollector, and mode 1
 * returns its first value through FlowKt.first. invoke builds a fresh instance of the same mode
 * with create and runs invokeSuspend on it. The resumed flag records that the suspending call has
 * started, so a later resumption only rethrows a failure and finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowKt
import kotlin.jvm.functions.Function2

class SettingsFlowCollector(
    val owner: ContinuationOwner,
    completion: CoroutineContinuation2<Any?>?,
    val mode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before the suspending call, so re-entry after a suspension takes the branch that
     * only checks the result.
     */
    var resumed = false

    /**
     * The value argument is ignored, and any mode other than 0 yields a mode 1 copy.
     */
    override fun create(value: Any?, completion: CoroutineContinuation2<Any?>): CoroutineContinuation2<Any?> =
        when (mode.toInt()) {
            0 -> SettingsFlowCollector(owner, completion, 0)
            else -> SettingsFlowCollector(owner, completion, 1)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (mode.toInt()) {
            0 -> (create(p1 as CoroutineScope, p2 as CoroutineContinuation2<Any?>) as SettingsFlowCollector).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as CoroutineContinuation2<Any?>) as SettingsFlowCollector).invokeSuspend(Unit)
        }

    override fun invokeSuspend(p: Any?): Any? =
        when (mode.toInt()) {
            // Collects the stored data into the owner's pending reference.
            0 -> {
                val result = p

                when {
                    resumed -> {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        CoroutineResults.throwOnFailure(result)

                        val data = owner.repository.getData()
                        val collector = AtomicValueCollector(1, owner.pending)
                        // Must be set before collect, because a suspended collect re-enters
                        // invokeSuspend later and must not start a second collection.
                        resumed = true
                        // The suspension marker is passed up to the caller, while a collect that
                        // completes at once ends with Unit.
                        if (data.collect(collector, this) == CoroutineSignal.COROUTINE_SUSPENDED) {
                            CoroutineSignal.COROUTINE_SUSPENDED
                        } else {
                            Unit
                        }
                    }
                }
            }
            // Reads the first value of the stored data.
            else -> {
                val result = p

                when {
                    resumed -> {
                        CoroutineResults.throwOnFailure(result)
                        // On resumption, the value passed in is the first data item and becomes
                        // the lambda's result.
                        result
                    }
                    else -> {
                        CoroutineResults.throwOnFailure(result)

                        val data = owner.repository.getData()
                        resumed = true
                        // Returns either the first value directly or the suspension marker.
                        FlowKt.first(data, this)
                    }
                }
            }
        }
}
