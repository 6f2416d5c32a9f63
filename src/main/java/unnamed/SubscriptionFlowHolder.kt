/*
 * Holds a shared flow that replays the latest value, a lazily started job that collects upstream
 * in the given scope, and a flow built on this holder. The job is only created here; it does not
 * run until something starts it.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Shares values through a replaying shared flow, fed by a lazily started job
 * launched in the given scope.
 */
class SubscriptionFlowHolder(upstream: Flow<Any?>, scope: ManagedScope) {
    @JvmField
    val pending = PendingState(12.toByte())

    /**
     * Keeps the last value for new subscribers, and the extra buffer of Int.MAX_VALUE means
     * emitters are not held back by slow collectors.
     */
    @JvmField
    val events = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    @JvmField
    val eventsFlow: SharedFlow<Any?> = events.onSubscription(
        SubscriptionAction(this, null, 1.toByte())
    )

    @JvmField
    val job: Job = scope.launch(
        start = CoroutineStart.LAZY,
        block = FlowCollectBlock(upstream, this, null, 9.toByte())
    ).also { it.invokeOnCompletion(CompletionCallback(28.toByte(), this)) }

    @JvmField
    val stream: Flow<Any?> = kotlinx.coroutines.flow.flow(FlowCollectBlock(this, null, 8.toByte()))
}
