/*
 * A suspend lambda that passes a SQLite connection and an array of item entries to the executor
 * obtained from the owning BatchHost. invoke creates a copy that holds the connection in
 * pendingValue and starts it. invokeSuspend is a two-state machine: it may suspend while the
 * executor runs, and it ends with Unit when resumed.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import androidx.sqlite.SQLiteConnection as SqlConnection

class SendBatchSuspend(
    val owner: BatchHost,
    val steps: Array<ItemEntry>,
    completion: CoroutineContinuation2?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as SqlConnection?, p2 as CoroutineContinuation2?) as SendBatchSuspend).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: CoroutineContinuation2?): CoroutineContinuation2 {
        val sendBatchSuspend = SendBatchSuspend(owner, steps, completion)
        // The connection is kept here because invokeSuspend receives only the resume result, not
        // the original argument.
        sendBatchSuspend.pendingValue = value
        return sendBatchSuspend
    }

    override fun invokeSuspend(result: Any?): Any? {
        val it = pendingValue as SqlConnection?
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val executor = BatchHost.executorOf(owner)
                // Cleared before the call, so the continuation holds no connection reference while
                // suspended.
                pendingValue = null
                // Set before execute so that a suspended call resumes into the label 1 branch.
                label = 1
                if (executor.execute(it, steps) === coroutineSuspended) {
                    return coroutineSuspended
                }
                Unit
            }

            // On resume the result is only checked for failure, and its value is discarded.
            1 -> {
                CoroutineResults.throwOnFailure(result)
                Unit
            }

            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    private var label = 0
    var pendingValue: Any? = null
}
