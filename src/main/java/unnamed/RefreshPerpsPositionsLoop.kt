/*
 * Enqueues a perps-position refresh job for one wallet every 3000 ms until the passed scope is
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import one.mixin.android.job.RefreshPerpsPositionsJob
import one.mixin.android.ui.wallet.WalletHomeFragment

internal class RefreshPerpsPositionsLoop(
    private val parent: WalletHomeFragment,
    private val walletId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            parent.jobManager().enqueue(RefreshPerpsPositionsJob(walletId))
            // delay also suspends cancellably, so cancellation can end the loop here as well as at
            // isActive.
            delay(3000)
        }
    }
}
