/*
 * Calls owner.run() only after owner.shouldRun() returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResumeLambda(val owner: ArgumentHost) {

    suspend fun resume(scope: CoroutineScope) {
        if (owner.shouldRun()) {
            owner.run()
        }
    }
}
