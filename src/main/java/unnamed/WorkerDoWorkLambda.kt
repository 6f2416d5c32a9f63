/*
 * Coroutine body whose mode byte picks the behaviour: mode 1 runs the worker's doWork, and mode 0
 * throws IllegalStateException on its first run. started marks that the body has begun, so the
 * next invokeSuspend is treated as a resumption and passes the result through after rethrowing any
 * failure.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class WorkerDoWorkLambda(
    val worker: CoroutineWorker,
    completion: Continuation<Any?>?,
    val mode: Byte,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var started = false

    /**
     * Any mode other than 0 becomes 1 in the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        when (mode) {
            0.toByte() -> WorkerDoWorkLambda(worker, completion as Continuation<Any?>, 0)
            else -> WorkerDoWorkLambda(worker, completion as Continuation<Any?>, 1)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        when (mode) {
            // Mode 0 discards the body's result and returns Unit.
            0.toByte() -> {
                (create(p1, p2) as WorkerDoWorkLambda).invokeSuspend(Unit)
                Unit
            }
            else -> (create(p1, p2) as WorkerDoWorkLambda).invokeSuspend(Unit)
        }

    public override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0.toByte() -> {
                if (started) {
                    CoroutineResults.throwOnFailure(result)
                    return result
                }
                CoroutineResults.throwOnFailure(result)
                started = true
                throw IllegalStateException("Not implemented")
            }
            else -> {
                if (started) {
                    CoroutineResults.throwOnFailure(result)
                    return result
                }
                CoroutineResults.throwOnFailure(result)
                started = true
                // Returns COROUTINE_SUSPENDED if doWork suspends; this continuation is then
                // resumed with doWork's result.
                return suspend { worker.doWork() }.startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
