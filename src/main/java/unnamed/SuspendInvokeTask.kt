/*
 * Suspending callable that ignores its scope and returns owner.source.load for the stored key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public
class SuspendInvokeTask( private val owner: UserLookup,
    private val key: String) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return owner.source.load(key)
    }


}
