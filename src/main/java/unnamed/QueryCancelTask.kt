/*
 * Runs sql through ReflectionInvoker, throws OperationCanceledException if the signal was
 * cancelled meanwhile, then returns its result.
 */
package unnamed

import android.os.CancellationSignal

public fun MessageDao2.queryCancel(
    cancellationSignal: CancellationSignal?,
    sql: SqlStatement
): Any? {
    ReflectionInvoker.invokeMethod(this, sql)
    cancellationSignal?.throwIfCanceled()
    return ResultHelper.resultOf(sql)
}
