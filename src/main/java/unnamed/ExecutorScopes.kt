/*
 * Builds a private CoroutineScope for the given scope's context, dispatched through a
 * ContextualExecutor that wraps this instance, and keeps the executor both raw and wrapped in
 * SequentialExecutorState alongside a per-thread slot.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorScopes(
    scope: CoroutineScope,
    executor: Executor,
    dispatcher: CoroutineDispatcher
) {

    private val scope: CoroutineScope
    private val mainExecutor: SequentialExecutorState
    private val threadLocal: ThreadLocal<Any?>
    private val dispatchScope: CoroutineScope
    private val executor: Executor
    private val dispatcherExecutor: ContextualExecutor

    init {
        this.scope = scope
        this.executor = executor
        threadLocal = ThreadLocal<Any?>()

        val mainHandler = Handler(Looper.getMainLooper())

        mainExecutor = SequentialExecutorState(executor)

        this.dispatcherExecutor = ContextualExecutor(this)

        val executorDispatcher = dispatcherExecutor.asCoroutineDispatcher()
        val sup = SupervisorJob()
        val base: CoroutineScope = scope
        // The fresh SupervisorJob replaces the base scope's Job, so one failing child does not
        // cancel its siblings, and the executor dispatcher overrides any dispatcher in the base
        // context because later elements win in a plus.
        val context = base.coroutineContext + sup + executorDispatcher
        dispatchScope = CoroutineScope(context)
    }

}
