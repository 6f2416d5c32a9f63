/*
 * Runs as a two-argument suspend lambda that hands a list of transcript messages, together with
 * the item collector it receives, to the sender obtained from account. invoke makes a fresh job
 * per call through create and starts it. invokeSuspend is a two-state machine: label 0 sends, and
 * label 1 is a resume after the send suspended.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import one.mixin.android.vo.TranscriptMessage

class TranscriptForwardJob(
    @JvmField val account: TranscriptHost,
    @JvmField val messages: List<TranscriptMessage>,
    completion: CoroutineContinuation<in TranscriptForwardJob>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var collector: Any? = null

    @JvmField
    internal var label: Int = 0

    /**
     * Each call builds a new job and stores the collector on it, so separate invocations do not
     * share state.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<*> {
        val job = TranscriptForwardJob(account, messages, completion as CoroutineContinuation<in TranscriptForwardJob>?)
        job.collector = value
        return job
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ItemCollector, p2 as CoroutineContinuation<*>) as TranscriptForwardJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val currentCollector = this.collector as ItemCollector
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 is only reached on resume after the send suspended. Any other non-zero label
        // fails.
        if (label != 0) {
            if (label != 1) {
                Failures.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineResults.throwOnFailure(result)
        } else {
            CoroutineResults.throwOnFailure(result)
            val sender = TranscriptHost.getSender(account)
            // The collector is read into a local first, then cleared. label becomes 1 before
            // sending, so a suspended send resumes into the branch above.
            this.collector = null
            this.label = 1
            if (sender.send(currentCollector, messages) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
