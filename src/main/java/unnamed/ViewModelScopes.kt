/*
 * Gives each holder one coroutine scope, cached under a tag key and created lazily under a shared
 * lock, so every call on the same holder returns the same scope. The scope runs on Main.immediate
 * when a main dispatcher exists, otherwise on an empty context, and carries a SupervisorJob.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public object ViewModelScopes {
  @JvmField
  val lock: ConfigTagHelper =
    ConfigTagHelper(13)

  @JvmStatic
  public fun BaseHolder2.viewModelScope(): ViewModelCoroutineScope {
    // Holding the lock makes the lookup and the setTag one step, so two threads cannot each make a
    // scope for one holder.
    synchronized(ViewModelScopes.lock) {
      var scope: ViewModelCoroutineScope? =
        getTag("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ViewModelCoroutineScope?
        // the key for caching the coroutine scope with the ViewModel

      if (scope == null) {
        val context: CoroutineContext =
          try {
            Dispatchers.Main.immediate
          } catch (e: MainDispatcherMissingError) {
            EmptyCoroutineContext
          } catch (e: IllegalStateException) {
            EmptyCoroutineContext
          }

        // With a SupervisorJob, one failed child coroutine does not cancel the scope or its other
        // children.
        scope = ViewModelCoroutineScope(context + SupervisorJob())

        setTag("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
      }

      return scope
    }
  }
}
