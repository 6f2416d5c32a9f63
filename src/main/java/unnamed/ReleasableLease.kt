/*
 * Releases one hold on a shared CancellableLauncher. On the first successful release, it
 * decrements owner.retryCount under owner.lock. When the count reaches zero and the owner isn't
 * cancelled, it launches startUpbitWs in owner.scope and stores the job.
 */
package unnamed

import kotlinx.coroutines.launch

class ReleasableLease(sessionHolder: CancellableLauncher) : Releasable {
    private val owner = sessionHolder

    private val _released = ReleaseFlag(false)

    override fun release(): Boolean {
        // Only a call where trySet succeeds changes the count, and any other call returns false
        // without touching owner.
        return if (_released.trySet()) {
            synchronized(owner.lock) {
                if (--owner.retryCount == 0 && !owner.cancelled) {
                    owner.job =
                        owner.scope.launch {
                            owner.startUpbitWs()
                        }
                }
            }
            true
        } else {
            false
        }
    }

    override val released: Boolean
        get() = _released.isSet()
}
