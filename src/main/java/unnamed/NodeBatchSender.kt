/*
 * A coroutine body inserts a fixed array of nodes through the DAO's insert adapter, using a
 * Database taken as its input. create builds a fresh copy that carries the input, and invoke
 * creates that copy and runs it at once. invokeSuspend is a two-state machine: the first run
 * starts the insert, and a resumption after suspension only checks the result and finishes with
 * Unit.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class NodeBatchSender(
    @JvmField val owner: RawTransactionDao_Impl,
    @JvmField val nodes: Array<AttachmentSourceImpl>,
    continuation: CoroutineContinuation<in NodeBatchSender>?
) : CoroutineBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var input: Any? = null

    @JvmField
    internal var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<Any?>?): CoroutineContinuation<*> {
        val sender = NodeBatchSender(owner, nodes, completion)
        sender.input = value
        return sender
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as Database?, completion as CoroutineContinuation<Any?>?) as NodeBatchSender)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val database = input as Database?
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // label 0 starts the insert, label 1 resumes after it suspended
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means resumption without a prior start; the call
                // reports an illegal state and returns null.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineResults.throwOnFailure(result)
        } else {
            CoroutineResults.throwOnFailure(result)
            val adapter = RawTransactionDao_Impl.getInsertAdapter(owner)
            // The input is cleared and the label advanced before inserting, so a resumption after
            // suspension goes to state 1 and does not insert again.
            input = null
            label = 1
            if (adapter.insert(database, nodes) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
