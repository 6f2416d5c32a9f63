/*
 * Keeps at most one job, launched from block in a scope built on context with itself as the
 * exception handler. reset cancels any running job before launching a new one, while dispose and
 * flush cancel it with ScopeLeftException and forget it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SingleJobRunner(
  val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit
) : StateHandler, CoroutineExceptionHandler {
  private var job: Job? = null
  private val scope = CoroutineScope(context + this)

  override val key: CoroutineContext.Key<*>
    get() = CoroutineExceptionHandler

  override fun reset() {
    job?.cancel("Old job was still running!")
    job = scope.launch(block = block)
  }

  override fun dispose() {
    job?.cancel(ScopeLeftException(1))
    job = null
  }

  override fun flush() {
    job?.cancel(ScopeLeftException(1))
    job = null
  }

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    context[ScopeElement]?.let {
      exception.recordAsSuppressed(SelectorLambda(it, this, 11))
    }
    // Uses the handler from the given context rather than the scope's, so this never calls itself;
    // without one, the exception is rethrown.
    this.context[CoroutineExceptionHandler]
      ?.handleException(context, exception)
      ?: throw exception
  }
}
