/*
 * Exposes two ListenableFutures, each backed by a coroutine launched in the owner's scope. Both
 * call fetchTask with the same owner and numbers and differ only in the final flag, 1 for getFirst
 * and 0 for getSecond.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import unnamed.ListenableFuture
import kotlinx.coroutines.launch

class AsyncTaskLauncher(private val owner: ContinuationOwner, private val first: Int, private val second: Int) :
    DualFutureProvider {

    override fun getFirst(): ListenableFuture<String> {
        // The scope is read once per call, so each future runs on whatever scope the owner holds
        // at that moment.
        val scope = owner.coroutines.scope
        // the launched job becomes the completer's tag
        return CallbackToFutureAdapter.getFuture { completer ->
            scope.launch { fetchTask(completer, owner, first, second, 1) }
        }
    }

    override fun getSecond(): ListenableFuture<String> {
        val scope = owner.coroutines.scope
        return CallbackToFutureAdapter.getFuture { completer ->
            scope.launch { fetchTask(completer, owner, first, second, 0) }
        }
    }
}
