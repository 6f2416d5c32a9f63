/*
 * Coroutine body that logs a missing backup file as an error and reports Result.FAILURE to the
 * callback. invoke builds a fresh instance bound to the given continuation and runs it at once;
 * the body never suspends, so it finishes in one invokeSuspend call returning Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.job.BackupResultCallback
import one.mixin.android.util.backup.Result

class BackupFailureLambda(
    val callback: BackupResultCallback,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        BackupFailureLambda(callback, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as BackupFailureLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        CoroutineResults.throwOnFailure(result)
        Logger4.treeRoot.error("Backup file is null")
        callback.invoke(Result.FAILURE)
        return Unit
    }
}
